package com.dravetec.value;

import com.base.value.BaseObject;
import com.common.value.Member;
import com.common.value.Unit;

import java.util.List;

/**
 * A care team of a unit for one register: a leader and its members.
 */
public class CTeam extends BaseObject{
	private static final long serialVersionUID = 1L;

	private Long id;
	private Unit unit;
	/**
	 * Read only when unit is null or unsaved; setting unit does not update this field.
	 */
	private Long unitId;
	private Member leader;
	private Long leaderId;
	private Register register;
	private Long registerId;
	private List<Member> members;

	public Long getId(){
		return id;
	}

	public void setId(Long id){
		this.id = id;
	}

	public Unit getUnit(){
		return unit;
	}

	public void setUnit(Unit unit){
		this.unit = unit;
	}

	/**
	 * The attached unit's id wins when present; the field serves as fallback when only an id was
	 * bound from a form.
	 */
	public Long getUnitId(){
		if( unit != null && unit.getId() != null )
			return unit.getId();
		else
			return unitId;
	}

	/**
	 * Sets only the fallback; while a saved unit is attached, getUnitId still returns that unit's
	 * id.
	 */
	public void setUnitId(Long id){
		this.unitId = id;
	}

	public Member getLeader(){
		return leader;
	}

	public void setLeader(Member leader){
		this.leader = leader;
	}

	/**
	 * The attached leader's id wins when present; the field serves as fallback when only an id was
	 * bound from a form.
	 */
	public Long getLeaderId(){
		if( leader != null && leader.getId() != null )
			return leader.getId();
		else
			return leaderId;
	}

	/**
	 * Sets only the fallback; while a saved leader is attached, getLeaderId still returns that
	 * leader's id.
	 */
	public void setLeaderId(Long id){
		this.leaderId = id;
	}

	public Register getRegister(){
		return register;
	}

	public void setRegister(Register register){
		this.register = register;
	}

	/**
	 * The attached register's id wins when present; the field serves as fallback when only an id was
	 * bound from a form.
	 */
	public Long getRegisterId(){
		if( register != null && register.getId() != null )
			return register.getId();
		else
			return registerId;
	}

	/**
	 * Sets only the fallback; while a saved register is attached, getRegisterId still returns that
	 * register's id.
	 */
	public void setRegisterId(Long id){
		this.registerId = id;
	}

	public List<Member> getMembers(){
		return members;
	}

	public void setMembers(List<Member> members){
		this.members = members;
	}
}
