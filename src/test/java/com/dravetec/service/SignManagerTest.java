/*
 * Round-trips registers, care teams, rooms and sign-up users through the SignManager bean against
 * the seeded database. Each test saves a record, reads it back, finds it in the full list, removes
 * it and then expects the lookup to fail. Private helpers build a saved register, pick seeded app
 * properties by kind and index, flatten a user into comparable text and collect ids from entity
 * lists.
 */
package com.dravetec.service;

import static org.junit.Assert.*;

import com.base.util.Tools;
import com.base.value.AppProperty;
import com.base.value.BaseObject;
import com.dravetec.value.CTeam;
import com.dravetec.value.Register;
import com.dravetec.value.Room;
import com.dravetec.value.User;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.ObjectRetrievalFailureException;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class SignManagerTest{
	@Autowired
	private SignManager manager;

	@Test
	public void register(){
		Register r = reg();
		Register g = manager.getRegisterById(r.getId());
		assertEquals("2024-05-01 u", Tools.dateToString(g.getPublishedStartDate()) + " " + g.getCreatedUser());
		assertTrue(ids(manager.getRegisterList()).contains(r.getId()));
		manager.removeRegister(r.getId());
		gone(() -> manager.getRegisterById(r.getId()));
	}

	@Test
	public void cteamMembersSkipUnknownIds(){
		CTeam t = new CTeam();
		t.setUnit(manager.getUnitById(2L));
		t.setLeader(manager.getMemberById(1L));
		t.setRegister(reg());
		// Unknown id 99999 is skipped rather than failing, and the rest keep the requested order,
		// so the team gets members 3 then 2.
		t.setMembers(manager.getChurchMemberListByIds(new Long[]{3L, 99999L, 2L}));
		assertEquals(2, t.getMembers().size());
		manager.saveCTeam(t);
		CTeam g = manager.getCTeamById(t.getId());
		// The stored team is expected to hold unit 2, leader 1 and the register that reg saved.
		assertEquals("2 1 " + t.getRegisterId(), g.getUnitId() + " " + g.getLeaderId() + " " + g.getRegisterId());
		assertArrayEquals(new Long[]{3L, 2L}, manager.getIdsFromChurchMemberList(g.getMembers()));
		assertTrue(ids(manager.getCTeamList()).contains(t.getId()));
		manager.removeCTeam(t.getId());
		gone(() -> manager.getCTeamById(t.getId()));
	}

	@Test
	public void room(){
		Room r = new Room();
		r.setName("R1");
		manager.saveRoom(r);
		assertEquals("R1", manager.getRoomById(r.getId()).getName());
		assertTrue(ids(manager.getRoomList()).contains(r.getId()));
		// removeRoom and removeUser take the entity, while removeRegister and removeCTeam take an
		// id.
		manager.removeRoom(r);
		gone(() -> manager.getRoomById(r.getId()));
	}

	@Test
	public void userWithChoicesMealsAndDorms(){
		// Meals are the seeded user.meals properties at positions 0 and 2, and the dorm is at
		// position 1, so the seed must hold at least three meals and two dorms.
		User u = new User(manager.getMemberById(2L), reg(), Arrays.asList(p("user.meals", 0), p("user.meals", 2)), Arrays.asList(p("user.dorms", 1)));
		u.setAgelevel(p("user.agelevel", 1));
		u.setBelief(p("user.belief", 0));
		u.setTrafficCome(p("user.traffic", 0));
		u.setTrafficOut(p("user.traffic", 1));
		u.setConfirm(p("user.confirm", 1));
		manager.saveUser(u);
		// Compares through text so the reloaded user must match on member, register, every single
		// choice and the ordered meal and dorm ids, not on object identity.
		assertEquals(text(u), text(manager.getUserById(u.getId())));
		assertTrue(ids(manager.getUserList()).contains(u.getId()));
		manager.removeUser(u);
		gone(() -> manager.getUserById(u.getId()));
	}

	/**
	 * Null ids are expected to give null instead of the not-found exception that gone waits for,
	 * and a null member list gives an empty id array.
	 */
	@Test
	public void nullIdGivesNull(){
		assertNull(manager.getRegisterById(null));
		assertNull(manager.getCTeamById(null));
		assertNull(manager.getRoomById(null));
		assertNull(manager.getUserById(null));
		assertEquals(0, manager.getIdsFromChurchMemberList(null).length);
	}

	/**
	 * Saves and returns a new register dated 2024-05-01 and created by u; each call adds another
	 * row.
	 */
	private Register reg(){
		Register r = new Register();
		r.setPublishedStartDate(Tools.convertToDate("2024-05-01"));
		r.setCreatedUser("u");
		manager.saveRegister(r);
		return r;
	}

	/**
	 * Picks the i-th seeded app property of the given kind, so the list lookup throws
	 * IndexOutOfBoundsException when the seed holds fewer.
	 */
	private AppProperty p(String kind, int i){
		return manager.getAppPropertyList(kind).get(i);
	}

	private String text(User u){
		return u.getMemberId() + " " + u.getRegisterId() + " " + u.getAgelevel().getId() + " " + u.getBelief().getId() + " "
			+ u.getTrafficCome().getId() + " " + u.getTrafficOut().getId() + " " + u.getConfirm().getId() + ids(u.getMeals()) + ids(u.getDorms());
	}

	private static List<Long> ids(List lst){
		return Arrays.asList(BaseObject.getIds(lst));
	}

	/**
	 * Passes only when the lookup throws ObjectRetrievalFailureException; returning normally fails
	 * the test, and any other exception propagates.
	 */
	private static void gone(Runnable r){
		try{
			r.run();
			fail("found");
		}catch(ObjectRetrievalFailureException e){
		}
	}
}
