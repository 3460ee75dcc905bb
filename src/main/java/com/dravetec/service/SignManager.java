/*
 * Declares the service-level operations for the sign-up data: a save, two removes, a by-id getter
 * and a list getter for each of Register, Room, CTeam and User, plus the Member id conversions.
 * Lookups are named get...ById and get...List here, where the DAO uses find names, and it extends
 * CommonManager.
 */
package com.dravetec.service;

import com.common.service.CommonManager;
import com.common.value.Member;
import com.dravetec.value.CTeam;
import com.dravetec.value.Register;
import com.dravetec.value.Room;
import com.dravetec.value.User;

import java.util.List;

public interface SignManager extends CommonManager{
	public void saveRegister(Register val);
	
	public void removeRegister(Register val);
	
	public void removeRegister(Long id);
	
	public Register getRegisterById(Long id);
	
	public List<Register> getRegisterList();
	
	public void saveRoom(Room val);
	
	public void removeRoom(Room val);
	
	public void removeRoom(Long id);
	
	public Room getRoomById(Long id);
	
	public List<Room> getRoomList();
	
	public void saveCTeam(CTeam val);
	
	public void removeCTeam(CTeam val);
	
	public void removeCTeam(Long id);
	
	public CTeam getCTeamById(Long id);
	
	public List<CTeam> getCTeamList();
	
	public void saveUser(User val);
	
	public void removeUser(User val);
	
	public void removeUser(Long id);
	
	public User getUserById(Long id);
	
	public List<User> getUserList();
	
	public List<Member> getChurchMemberListByIds(Long[] ids);
	
	/**
	 * Takes a raw List whose elements are expected to be Member objects.
	 */
	public Long[] getIdsFromChurchMemberList(List lst);
}
