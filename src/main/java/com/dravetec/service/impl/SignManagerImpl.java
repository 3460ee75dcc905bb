/*
 * Implements SignManager by forwarding every call unchanged to the SignDAO held by
 * CommonManagerImpl, renaming find methods to get methods along the way. No method adds checks or
 * transformation, so null-id, missing-row and empty-input behaviour is exactly that of the DAO.
 * Each method reads the DAO through getGenericDAO, so one must have been set first.
 */
package com.dravetec.service.impl;

import com.common.service.impl.CommonManagerImpl;
import com.common.value.Member;
import com.dravetec.dao.SignDAO;
import com.dravetec.service.SignManager;
import com.dravetec.value.CTeam;
import com.dravetec.value.Register;
import com.dravetec.value.Room;
import com.dravetec.value.User;

import java.util.List;

public class SignManagerImpl extends CommonManagerImpl implements SignManager{	
	public SignDAO getGenericDAO(){
		// Narrows the inherited DAO with a cast, so a stored DAO that is not a SignDAO fails here
		// with ClassCastException.
		return (SignDAO)super.getGenericDAO();
	}
	
	public void setGenericDAO (SignDAO dao){
		// Accepting only SignDAO keeps the cast in getGenericDAO valid for any DAO set through
		// this method.
		super.setGenericDAO (dao);
	}
	
	public void saveRegister(Register val){
		this.getGenericDAO().saveRegister(val);
	}
	
	public void removeRegister(Register val){
		this.getGenericDAO().removeRegister(val);
	}
	
	public void removeRegister(Long id){
		this.getGenericDAO().removeRegister(id);
	}
	
	public Register getRegisterById(Long id){
		return this.getGenericDAO().findRegisterById(id);
	}
	
	public List<Register> getRegisterList(){
		return this.getGenericDAO().findAllRegister();
	}
	
	public void saveRoom(Room val){
		this.getGenericDAO().saveRoom(val);
	}
	
	public void removeRoom(Room val){
		this.getGenericDAO().removeRoom(val);
	}
	
	public void removeRoom(Long id){
		this.getGenericDAO().removeRoom(id);
	}
	
	public Room getRoomById(Long id){
		return this.getGenericDAO().findRoomById(id);
	}
	
	public List<Room> getRoomList(){
		return this.getGenericDAO().findAllRoom();
	}
	
	public void saveCTeam(CTeam val){
		this.getGenericDAO().saveCTeam(val);
	}
	
	public void removeCTeam(CTeam val){
		this.getGenericDAO().removeCTeam(val);
	}
	
	public void removeCTeam(Long id){
		this.getGenericDAO().removeCTeam(id);
	}
	
	public CTeam getCTeamById(Long id){
		return this.getGenericDAO().findCTeamById(id);
	}
	
	public List<CTeam> getCTeamList(){
		return this.getGenericDAO().findAllCTeam();
	}
	
	public void saveUser(User val){
		this.getGenericDAO().saveUser(val);
	}
	
	public void removeUser(User val){
		this.getGenericDAO().removeUser(val);
	}
	
	public void removeUser(Long id){
		this.getGenericDAO().removeUser(id);
	}
	
	public User getUserById(Long id){
		return this.getGenericDAO().findUserById(id);
	}
	
	public List<Member> getChurchMemberListByIds(Long[] ids){
		return this.getGenericDAO().findChurchMemberByIds(ids);
	}
	
	public Long[] getIdsFromChurchMemberList(List lst){
		// The raw list is handed to a List<Member> parameter, so any element that is not a Member
		// fails with ClassCastException inside the DAO when it is read.
		return this.getGenericDAO().findIdsFromChurchMemberList(lst);
	}
	
	public List<User> getUserList(){
		return this.getGenericDAO().findAllUser();
	}
}
