/*
 * Backs the create, edit, copy and delete screens for a CTeam, which links to a unit, a leader, a
 * register and a list of members. Edit and copy load or create cteam and then call beanToForm,
 * which turns its members into membersIds for the form. On submit, execute resolves the bound id
 * fields back into objects through formToBean, unless a delete was requested. Save only persists
 * cteam as it stands, so its references are current only after formToBean has run.
 */
package com.dravetec.web.action;

import com.base.value.Function;
import com.common.value.Member;
import com.common.value.Unit;
import com.common.web.action.CommonActionSupport;
import com.dravetec.service.SignManager;
import com.dravetec.value.CTeam;
import com.dravetec.value.Register;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CTeamAction extends CommonActionSupport {

	private static final long serialVersionUID = 1L;
	private final Log log = LogFactory.getLog(CTeamAction.class);

	private CTeam cteam;
	/**
	 * Ids of the team's members as the form carries them; beanToForm fills it and formToBean reads
	 * it back.
	 */
	private java.lang.Long[] membersIds;
	/**
	 * Ids ticked in the team list; copy reads only the first.
	 */
	private java.lang.Long[] selectedCTeamIds;

	/**
	 * Looks up the function record stored under the key CTEAM.
	 */
	public Function getFunction(){
		return getGenericManager().getFunctionByKey("CTEAM");		
	}

	public CTeam getCTeam(){
		return cteam;
	}

	public void setCTeam(CTeam val){
		cteam = val;
	}

	public void setGenericManager(SignManager manager){
		super.setGenericManager(manager);
	}

	/**
	 * The cast holds when the manager was set through the overloaded setter above, which accepts
	 * only a SignManager.
	 */
	public SignManager getGenericManager(){
		return (SignManager)super.getGenericManager();
	}

	/**
	 * Needs cteam bound with an id; a null cteam throws NullPointerException before anything is
	 * removed.
	 */
	public String delete(){
        getGenericManager().removeCTeam(cteam.getId());
        return "delete";
    }

	/**
	 * Three cases: with nothing bound a blank team is made; with a bound id the stored team
	 * replaces the bound values; with a bound team but no id the submitted values are kept as a
	 * new team.
	 */
	public String edit(){
		System.out.println("11 cteam.getId()="+(cteam==null?null:cteam.getId()));
		if(cteam==null){
			cteam = new CTeam();
			System.out.println("cteam is new ");
		}else if (cteam.getId() != null){
			System.out.println("cteam.getId()="+cteam.getId());
			cteam=getGenericManager().getCTeamById(cteam.getId());
		}
		beanToForm();
		return "success";
	}

	/**
	 * Only the first selected id is copied; clearing the id makes the next save insert a new
	 * CTeam. With no selection cteam stays as bound, or is created blank when none was bound, as
	 * edit does.
	 */
	public String copy(){
		if(selectedCTeamIds!=null && selectedCTeamIds.length > 0){
			CTeam obj=getGenericManager().getCTeamById(selectedCTeamIds[0]);
			obj.setId(null);
			cteam=obj;
		}else if(cteam==null){
			cteam = new CTeam();
		}
		beanToForm();
		return "success";
    }

    /**
     * A delete request wins over everything else. Otherwise the ids are resolved first so that
     * validation sees full objects. inputValidation always returns true here, so the input result
     * cannot occur unless it is overridden.
     */
    public String execute(){
		log.info("entering 'execute' method");
		if (getDelete() != null) {
            return delete();
        }

		formToBean();

        if (!inputValidation(cteam)) {
            return "input";
        }

		return "success";
    }

	public boolean inputValidation(CTeam val){
		return true;
    }

    public String save(){
		log.info("entering 'save' method");

		getGenericManager().saveCTeam(cteam);
        return "success";
    }

    public String list(){
        return "success";
    }

	/**
	 * Relies on cteam being non-null, which edit and copy ensure before calling it.
	 */
	protected void beanToForm(){
		log.info("enter beanToForm()");
		membersIds=getGenericManager().getIdsFromChurchMemberList(cteam.getMembers());
		log.info("exit beanToForm()");
	}

	/**
	 * Each reference is fetched separately by its id; cteam must already be bound, or the first
	 * line throws NullPointerException.
	 */
	protected void formToBean(){
		log.info("enter formToBean()");
		cteam.setUnit(getGenericManager().getUnitById(cteam.getUnitId()));
		cteam.setLeader(getGenericManager().getMemberById(cteam.getLeaderId()));
		cteam.setRegister(getGenericManager().getRegisterById(cteam.getRegisterId()));
		cteam.setMembers(getGenericManager().getChurchMemberListByIds(membersIds));

		log.info("exit formToBean()");
	}

	public List<Unit> getUnitList(){
		return getGenericManager().getUnitList();
	}

	public List<Member> getLeaderList(){
		return getGenericManager().getMemberList();
	}

	public List<Register> getRegisterList(){
		return getGenericManager().getRegisterList();
	}

	/**
	 * Offers only members not yet on the team: the full member list minus cteam's members, matched
	 * by Member equality. A null result from the manager becomes an empty list.
	 */
	public List<Member> getMembersList(){
		List<Member> al=getGenericManager().getMemberList();
		if(al!=null){
			if(cteam.getMembers()!=null){
				al.removeAll(cteam.getMembers());
			}
			return al;
		}else{
			return new ArrayList<Member>();
		}
	}

	/**
	 * Current members for display, never null: a team with no list yields an empty one.
	 */
	public List<Member> getObject_membersList(){
		return cteam.getMembers()==null?new ArrayList<Member>():cteam.getMembers();
	}

	public void setMembersIds(java.lang.Long[] val){
		membersIds=val;
	}

	public java.lang.Long[] getMembersIds(){
		return membersIds;
	}

    public List<CTeam> getCTeamList(){
        return getGenericManager().getCTeamList();
	}

    public void setSelectedCTeamIds(java.lang.Long[] val){
        selectedCTeamIds = val;
	}

    public java.lang.Long[] getSelectedCTeamIds(){
        return selectedCTeamIds;
	}

}
