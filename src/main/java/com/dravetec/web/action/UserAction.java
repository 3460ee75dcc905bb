/*
 * Backs the create, edit, copy and delete screens for a User, which points to a member, a register
 * and several application-property choices. Single choices travel as ids held on the user itself.
 * Meals and dorms are multi-valued and travel as the mealsIds and dormsIds arrays. beanToForm
 * fills those arrays after edit or copy, and formToBean turns every id back into an object during
 * execute. Save persists user without resolving anything itself.
 */
package com.dravetec.web.action;

import com.base.value.AppProperty;
import com.base.value.Function;
import com.common.value.Member;
import com.common.web.action.CommonActionSupport;
import com.dravetec.service.SignManager;
import com.dravetec.value.Register;
import com.dravetec.value.User;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UserAction extends CommonActionSupport {

	private static final long serialVersionUID = 1L;
	private final Log log = LogFactory.getLog(UserAction.class);

	private User user;
	/**
	 * Ids of the selected meal and dorm properties, filled by beanToForm and read by formToBean.
	 */
	private Long[] mealsIds;
	private Long[] dormsIds;
	
	/**
	 * Ids ticked in the user list; copy reads only the first.
	 */
	private Long[] selectedUserIds;

	public Function getFunction(){
		return getGenericManager().getFunctionByKey("USER");		
	}

	public User getUser(){
		return user;
	}

	public void setUser(User val){
		user = val;
	}

	public void setGenericManager(SignManager manager){
		super.setGenericManager(manager);
	}

	public SignManager getGenericManager(){
		return (SignManager)super.getGenericManager();
	}

	/**
	 * Needs user bound with an id, or it throws NullPointerException.
	 */
	public String delete(){
        getGenericManager().removeUser(user.getId());
        return "delete";
    }

	/**
	 * A null user becomes a blank one, a bound id reloads the stored user, and a bound user
	 * without an id is kept as submitted.
	 */
	public String edit(){
		if(user==null){
			user = new User();
		}else if (user.getId() != null){
			user=getGenericManager().getUserById(user.getId());
		}
		beanToForm();
		return "success";
	}

	/**
	 * Copies only the first selected user and clears its id so save inserts a new one. With no
	 * selection and no bound user a blank one is created, as edit does.
	 */
	public String copy(){
		if(selectedUserIds!=null && selectedUserIds.length > 0){
			User obj=getGenericManager().getUserById(selectedUserIds[0]);
			obj.setId(null);
			user=obj;
		}else if(user==null){
			user = new User();
		}
		beanToForm();
		return "success";
    }

    /**
     * Delete wins over the rest, and the ids are resolved before validation. inputValidation
     * always returns true, so input is never returned here.
     */
    public String execute(){
		log.info("entering 'execute' method");
		if (getDelete() != null) {
            return delete();
        }

		formToBean();

        if (!inputValidation(user)) {
            return "input";
        }

		return "success";
    }

	public boolean inputValidation(User val){
		return true;
    }

    public String save(){
		log.info("entering 'save' method");

		getGenericManager().saveUser(user);
        return "success";
    }

    public String list(){
        return "success";
    }

	/**
	 * Uses the inherited helper to reduce each property list to its ids; user must be non-null.
	 */
	protected void beanToForm(){
		log.info("enter beanToForm()");
		mealsIds=getIdsFromAppPropertyList(user.getMeals());
		dormsIds=getIdsFromAppPropertyList(user.getDorms());
		log.info("exit beanToForm()");
	}

	/**
	 * Each single-valued id is resolved on its own call, with members and registers through the
	 * manager and the property fields through inherited lookups. The two arrays become lists
	 * through getAppPropertyListByIds.
	 */
	protected void formToBean(){
		log.info("enter formToBean()");
		user.setMember(getGenericManager().getMemberById(user.getMemberId()));
		user.setRegister(getGenericManager().getRegisterById(user.getRegisterId()));
		user.setAgelevel(getAppPropertyById(user.getAgelevelId()));
		user.setBelief(getAppPropertyById(user.getBeliefId()));
		user.setTrafficCome(getAppPropertyById(user.getTrafficComeId()));
		user.setTrafficOut(getAppPropertyById(user.getTrafficOutId()));
		user.setConfirm(getAppPropertyById(user.getConfirmId()));
		user.setMeals(getAppPropertyListByIds(mealsIds));
		user.setDorms(getAppPropertyListByIds(dormsIds));
		
		log.info("exit formToBean()");
	}

	public List<Member> getMemberList(){
		return getGenericManager().getMemberList();
	}

	public List<Register> getRegisterList(){
		return getGenericManager().getRegisterList();
	}

	/**
	 * Each option list is the application-property group named by its key.
	 */
	public List<AppProperty> getAgelevelList(){
		return super.getAppPropertyList("user.agelevel");
	}
	public List<AppProperty> getBeliefList(){
		return super.getAppPropertyList("user.belief");
	}
	/**
	 * Arrival and departure both read the user.traffic group, so the two selects offer the same
	 * choices.
	 */
	public List<AppProperty> getTrafficComeList(){
		return super.getAppPropertyList("user.traffic");
	}
	public List<AppProperty> getTrafficOutList(){
		return super.getAppPropertyList("user.traffic");
	}
	public List<AppProperty> getConfirmList(){
		return super.getAppPropertyList("user.confirm");
	}
	public List<AppProperty> getMealsList(){
		return super.getAppPropertyList("user.meals");
	}
	public List<AppProperty> getDormsList(){
		return super.getAppPropertyList("user.dorms");
	}

	public void setMealsIds(Long[] val){
		mealsIds=val;
	}

	public Long[] getMealsIds(){
		return mealsIds;
	}

	public void setDormsIds(Long[] val){
		dormsIds=val;
	}

	public Long[] getDormsIds(){
		return dormsIds;
	}

    public List<User> getUserList(){
        return getGenericManager().getUserList();
	}

    public void setSelectedUserIds(Long[] val){
        selectedUserIds = val;
	}

    public Long[] getSelectedUserIds(){
        return selectedUserIds;
	}

}
