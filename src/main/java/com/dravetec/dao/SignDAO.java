/*
 * Declares the persistence operations for the sign-up data. For each of Register, CTeam, Room and
 * User it offers a save, two removes (by object or by id), a lookup by id and a fetch of all rows.
 * Two helpers convert between Member lists and id arrays. It extends CommonDAO, so implementations
 * also carry that inherited contract.
 */
package com.dravetec.dao;

import com.common.dao.CommonDAO;
import com.common.value.Member;
import com.dravetec.value.CTeam;
import com.dravetec.value.Register;
import com.dravetec.value.Room;
import com.dravetec.value.User;

import java.util.List;

public interface SignDAO extends CommonDAO{	
	public void saveRegister(Register val);
	
	public void removeRegister(Register val);
	
	public void removeRegister(Long id);
	
	public Register findRegisterById(Long id);
	
	public List<Register> findAllRegister();
	
	public void saveCTeam(CTeam val);
	
	public void removeCTeam(CTeam val);
	
	public void removeCTeam(Long id);
	
	public CTeam findCTeamById(Long id);
	
	public List<CTeam> findAllCTeam();
	
	public void saveRoom(Room val);
	
	public void removeRoom(Room val);
	
	public void removeRoom(Long id);
	
	public Room findRoomById(Long id);
	
	public List<Room> findAllRoom();
	
	public void saveUser(User val);
	
	public void removeUser(User val);
	
	public void removeUser(Long id);
	
	public User findUserById(Long id);
	
	public List<User> findAllUser();

	public List<Member> findChurchMemberByIds(Long[] ids);
	
	public Long[] findIdsFromChurchMemberList(List<Member> lst);	
}
