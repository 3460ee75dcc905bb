/*
 * Holds one person's sign-up record: the Member and Register it belongs to, lists of meals and
 * dorms, and several AppProperty choices. Each association is paired with a plain Long id field,
 * so a caller can carry the id without the loaded object. For member and register the id getter
 * prefers the id of the loaded object, while the other id getters return only their stored field.
 * toString and getCaption_ give the same text, built from the id, member, register, meals and
 * dorms.
 */
package com.dravetec.value;

import com.base.value.AppProperty;
import com.base.value.BaseObject;
import com.common.value.Member;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

public class User extends BaseObject implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private Long id;
	private Member member;
	private Long memberId;
	private Register register;
	private Long registerId;
	private List meals;
	private List dorms;
	private AppProperty agelevel;
	/**
	 * Each AppProperty field here has a separate Long id whose getter returns only the stored
	 * field, so the two can disagree if just one of them is set.
	 */
	private Long agelevelId;
	
	private AppProperty belief;
	private Long beliefId;
	
	private AppProperty trafficCome;
	private Long trafficComeId;
	
	private AppProperty trafficOut;
	private Long trafficOutId;
	
	private AppProperty confirm;
	private Long confirmId;

	/**
	 * Leaves id, every AppProperty field and every Long id field null, and keeps the two lists as
	 * the same objects passed in.
	 */
	public User(Member member, Register register, List meals, List dorms){
		this.member = member;
		this.register = register;
		this.meals = meals;
		this.dorms = dorms;
	}

	public User(){
		
	}

	public AppProperty getConfirm() {
		return confirm;
	}

	public void setConfirm(AppProperty confirm) {
		this.confirm = confirm;
	}

	public Long getConfirmId() {
		return confirmId;
	}

	public void setConfirmId(Long confirmId) {
		this.confirmId = confirmId;
	}

	public AppProperty getTrafficCome() {
		return trafficCome;
	}

	public void setTrafficCome(AppProperty trafficCome) {
		this.trafficCome = trafficCome;
	}

	public Long getTrafficComeId() {
		return trafficComeId;
	}

	public void setTrafficComeId(Long trafficComeId) {
		this.trafficComeId = trafficComeId;
	}

	public AppProperty getTrafficOut() {
		return trafficOut;
	}

	public void setTrafficOut(AppProperty trafficOut) {
		this.trafficOut = trafficOut;
	}

	public Long getTrafficOutId() {
		return trafficOutId;
	}

	public void setTrafficOutId(Long trafficOutId) {
		this.trafficOutId = trafficOutId;
	}

	public AppProperty getAgelevel() {
		return agelevel;
	}

	public void setAgelevel(AppProperty agelevel) {
		this.agelevel = agelevel;
	}

	public Long getAgelevelId() {
		return agelevelId;
	}

	public void setAgelevelId(Long agelevelId) {
		this.agelevelId = agelevelId;
	}

	public AppProperty getBelief() {
		return belief;
	}

	public void setBelief(AppProperty belief) {
		this.belief = belief;
	}

	public Long getBeliefId() {
		return beliefId;
	}

	public void setBeliefId(Long beliefId) {
		this.beliefId = beliefId;
	}

	public Long getId(){
		return id;
	}
	
	public void setId(Long id){
		this.id = id;
	}
	
	public Member getMember(){
		return member;
	}
	
	public void setMember(Member member){
		this.member = member;
	}
	
	public Long getMemberId(){
		// The loaded member wins: with a member of id 5 and memberId 9 this returns 5, and it
		// returns 9 only when there is no member or the member has no id.
		if( member != null && member.getId() != null )
			return member.getId();
		else
			return memberId;
	}
	
	public void setMemberId(Long id){
		this.memberId = id;
	}
	
	public Register getRegister(){
		return register;
	}
	
	public void setRegister(Register register){
		this.register = register;
	}
	
	public Long getRegisterId(){
		// Same rule as getMemberId, applied to register and registerId.
		if( register != null && register.getId() != null )
			return register.getId();
		else
			return registerId;
	}
	
	public void setRegisterId(Long id){
		this.registerId = id;
	}
	
	public List getMeals(){
		return meals;
	}
	
	public void setMeals(List meals){
		this.meals = meals;
	}
	
	public List getDorms(){
		return dorms;
	}
	
	public void setDorms(List dorms){
		this.dorms = dorms;
	}

	public String toString(){
		return new ToStringBuilder(this)
			.append( "id", getId() )
			.append("member", getMember() )
			.append("register", getRegister() )
			.append("meals", getMeals() )
			.append("dorms", getDorms() )
			.toString();
	}
	
	/**
	 * Returns the toString text, which leaves out the AppProperty choices and the plain id fields.
	 */
	public String getCaption_(){
		return toString();
	}
}
