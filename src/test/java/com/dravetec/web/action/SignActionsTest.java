/*
 * Drives the register, care-team and user actions through struts.xml as the admin logged in by
 * ActionTestCase, then checks the stored records with the signManager bean. Each test creates a
 * record with an empty id, reads the newest one back with last, then edits, copies and deletes it,
 * so each step depends on the record saved before it.
 */
package com.dravetec.web.action;

import static org.junit.Assert.*;

import com.base.value.AppProperty;
import com.common.web.action.ActionTestCase;
import com.dravetec.service.SignManager;
import com.dravetec.value.CTeam;
import com.dravetec.value.Register;
import com.dravetec.value.User;

import java.util.List;

import org.junit.Test;
import org.springframework.orm.ObjectRetrievalFailureException;

public class SignActionsTest extends ActionTestCase {
	/**
	 * Looks up the signManager bean on each call in the application context that the Struts test
	 * case starts.
	 */
	private SignManager manager(){
		return (SignManager) applicationContext.getBean("signManager");
	}

	@Test
	public void registerIsCreatedEditedCopiedAndDeleted() throws Exception {
		// An empty register.id makes execute insert a new register, and the dates arrive as
		// yyyy-MM-dd strings.
		assertEquals("success", run("/register/execute.action", "register.id", "", "publishedStartDate", "2031-03-04", "publishedEndDate", "2031-03-06"));
		// Strips everything up to the last slash so that only the redirect target's file name is
		// compared.
		assertEquals("list.action", response.getRedirectedUrl().replaceAll(".*/", ""));
		Register reg = last(manager().getRegisterList());
		assertEquals("2031-03-04", reg.getPublishedStartDate().toString());
		// The creator is taken from the session user that ActionTestCase stores, whose login is
		// admin.
		assertEquals("admin", reg.getCreatedUser());

		run("/register/edit.action", "register.id", reg.getId().toString());
		assertEquals("2031-03-06", ((RegisterAction) proxy.getAction()).getPublishedEndDate());
		// An empty publishedEndDate clears the stored end date, and the last modifier is the
		// session user's login.
		run("/register/execute.action", "register.id", reg.getId().toString(), "register.createdUser", "mary",
				"publishedStartDate", "2031-03-05", "publishedEndDate", "");
		Register changed = manager().getRegisterById(reg.getId());
		assertEquals("2031-03-05", changed.getPublishedStartDate().toString());
		assertNull(changed.getPublishedEndDate());
		assertEquals("an update keeps the creator", "mary", changed.getCreatedUser());
		assertEquals("admin", changed.getLastModifiedUser());

		// copy loads the selected register into the form without its id, so saving that form would
		// insert a new register, as an empty id does above.
		run("/register/copy.action", "selectedRegisterIds", reg.getId().toString());
		RegisterAction copy = (RegisterAction) proxy.getAction();
		assertNull(copy.getRegister().getId());
		assertEquals("2031-03-05", copy.getPublishedStartDate());
		assertEquals("nothing selected gives a blank form", "success", run("/register/copy.action"));

		// The delete parameter makes execute remove the register and return the delete result
		// instead of success.
		assertEquals("delete", run("/register/execute.action", "register.id", reg.getId().toString(), "delete", "Delete"));
		try{
			manager().getRegisterById(reg.getId());
			fail("deleted register still found");
		}catch(ObjectRetrievalFailureException ex){
		}
	}

	@Test
	public void careTeamKeepsItsMembersAndOffersDroppedOnes() throws Exception {
		// Repeated membersIds parameters bind to an array in order, and an empty CTeam.registerId
		// leaves the team without a register. Seeded unit 2 and member 1 are named Family and
		// Admin.
		run("/cteam/execute.action", "CTeam.id", "", "CTeam.unitId", "2", "CTeam.leaderId", "1", "CTeam.registerId", "",
				"membersIds", "3", "membersIds", "4");
		CTeam team = last(manager().getCTeamList());
		assertEquals("Family", team.getUnit().getName());
		assertEquals("Admin", team.getLeader().getName());
		assertNull(team.getRegister());
		assertArrayEquals(new Long[]{3L, 4L}, manager().getIdsFromChurchMemberList(team.getMembers()));

		// The update posts only member 3, which drops member 4.
		run("/cteam/execute.action", "CTeam.id", team.getId().toString(), "CTeam.unitId", "2", "membersIds", "3");
		run("/cteam/edit.action", "CTeam.id", team.getId().toString());
		CTeamAction form = (CTeamAction) proxy.getAction();
		assertArrayEquals(new Long[]{3L}, form.getMembersIds());
		// The edit form's member list offers members who are not on the team, here the dropped
		// member 4, and leaves out the current member 3.
		assertTrue(form.getMembersList().contains(manager().getMemberById(4L)));
		assertFalse(form.getMembersList().contains(manager().getMemberById(3L)));

		run("/cteam/copy.action", "selectedCTeamIds", team.getId().toString());
		assertNull(((CTeamAction) proxy.getAction()).getCTeam().getId());
		assertEquals("nothing selected gives a blank form", "success", run("/cteam/copy.action"));
		// A new team posted with no membersIds parameter at all.
		run("/cteam/execute.action", "CTeam.id", "", "CTeam.unitId", "1");
		assertTrue("no member ids give no members", last(manager().getCTeamList()).getMembers().isEmpty());
		run("/cteam/delete.action", "CTeam.id", team.getId().toString());
		assertFalse(manager().getCTeamList().contains(team));
	}

	@Test
	public void userIsStoredWithAllChoices() throws Exception {
		// The ids are seeded app properties that execute resolves into the named choices asserted
		// below. Meals and dorms come as repeated parameters.
		run("/user/execute.action", "user.id", "", "user.memberId", "2", "user.registerId", "", "user.agelevelId", "7",
				"user.beliefId", "9", "user.trafficComeId", "11", "user.trafficOutId", "12", "user.confirmId", "14",
				"mealsIds", "15", "mealsIds", "17", "dormsIds", "18");
		User user = last(manager().getUserList());
		assertEquals("Mary Chen", user.getMember().getName());
		assertEquals("Youth", user.getAgelevel().getName());
		assertEquals("Christian", user.getBelief().getName());
		assertEquals("Car", user.getTrafficCome().getName());
		assertEquals("Bus", user.getTrafficOut().getName());
		assertEquals("Confirmed", user.getConfirm().getName());
		assertEquals(2, user.getMeals().size());
		assertEquals("Dorm A", ((AppProperty) user.getDorms().get(0)).getName());

		run("/user/edit.action", "user.id", user.getId().toString());
		assertArrayEquals(new Long[]{15L, 17L}, ((UserAction) proxy.getAction()).getMealsIds());
		// The update posts only the member and one dorm. The meals and age level that are not
		// posted come back empty and null, so a save replaces every choice rather than merging.
		run("/user/execute.action", "user.id", user.getId().toString(), "user.memberId", "3", "dormsIds", "19");
		User changed = manager().getUserById(user.getId());
		assertEquals(new Long(3), changed.getMemberId());
		assertTrue(changed.getMeals().isEmpty());
		assertNull(changed.getAgelevel());

		run("/user/copy.action", "selectedUserIds", user.getId().toString());
		// The copy keeps the user's choices, here dorm 19 from the last update.
		assertArrayEquals(new Long[]{19L}, ((UserAction) proxy.getAction()).getDormsIds());
		assertEquals("nothing selected gives a blank form", "success", run("/user/copy.action"));
		run("/user/delete.action", "user.id", user.getId().toString());
		assertFalse(manager().getUserList().contains(user));
	}
}
