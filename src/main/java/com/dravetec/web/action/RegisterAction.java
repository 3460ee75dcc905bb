/*
 * Backs the create, edit, copy and delete screens for a Register, whose published start and end
 * dates go through the form as strings. Edit and copy load or create register and then call
 * beanToForm, which formats the two dates into text. Execute parses the text back with formToBean
 * unless a delete was requested. Save stamps the audit fields from the session user before
 * persisting.
 */
package com.dravetec.web.action;

import com.base.util.Tools;
import com.base.value.Function;
import com.common.web.action.CommonActionSupport;
import com.dravetec.service.SignManager;
import com.dravetec.value.Register;

import java.sql.Timestamp;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RegisterAction extends CommonActionSupport {

	private static final long serialVersionUID = 1L;
	private final Log log = LogFactory.getLog(RegisterAction.class);

	private Register register;
	/**
	 * Text form of the register's published dates, converted by Tools in beanToForm and
	 * formToBean.
	 */
	private String publishedStartDate;
	private String publishedEndDate;

	/**
	 * Ids ticked in the register list; copy reads only the first.
	 */
	private Long[] selectedRegisterIds;

	public Function getFunction(){
		return getGenericManager().getFunctionByKey("REGISTER");		
	}

	public Register getRegister(){
		return register;
	}

	public void setRegister(Register val){
		register = val;
	}

	public void setGenericManager(SignManager manager){
		super.setGenericManager(manager);
	}

	public SignManager getGenericManager(){
		return (SignManager)super.getGenericManager();
	}

	/**
	 * Needs register bound with an id, or it throws NullPointerException.
	 */
	public String delete(){
        getGenericManager().removeRegister(register.getId());
        return "delete";
    }

	/**
	 * Same cases as other edits: none bound gives a blank register, a bound id reloads the stored
	 * one, and a bound register without an id is kept as submitted.
	 */
	public String edit(){
		if(register==null){
			register = new Register();
		}else if (register.getId() != null){
			register=getGenericManager().getRegisterById(register.getId());
		}
		beanToForm();
		return "success";
	}

	/**
	 * Copies only the first selected register; the null id makes save insert it. Audit fields are
	 * copied too until save resets them. With no selection and no bound register a blank one is
	 * created, as edit does.
	 */
	public String copy(){
		if(selectedRegisterIds!=null && selectedRegisterIds.length > 0){
			Register obj=getGenericManager().getRegisterById(selectedRegisterIds[0]);
			obj.setId(null);
			register=obj;
		}else if(register==null){
			register = new Register();
		}
		beanToForm();
		return "success";
    }

    /**
     * Delete takes priority, and formToBean runs before validation so that the parsed dates are
     * checked. inputValidation always accepts, so input is never returned here.
     */
    public String execute(){
		log.info("entering 'execute' method");
		if (getDelete() != null) {
            return delete();
        }

		formToBean();

        if (!inputValidation(register)) {
            return "input";
        }

		return "success";
    }

	public boolean inputValidation(Register val){
		return true;
    }

    /**
     * A null id marks an insert, so only then are the created fields set. Every save sets the
     * last-modified fields, using the same timestamp ts, so an insert has equal created and
     * modified times. getSessionUser() must return a user.
     */
    public String save(){
		log.info("entering 'save' method");
		Timestamp ts = Tools.getCurrentTimestamp();
		if(register.getId()==null){
			register.setCreatedDate(ts);
			register.setCreatedUser(getSessionUser().getLoginId());
		}
		register.setLastModifiedDate(ts);
		register.setLastModifiedUser(getSessionUser().getLoginId());
		getGenericManager().saveRegister(register);
        return "success";
    }

    public String list(){
        return "success";
    }

	/**
	 * register must be non-null; edit and copy ensure that before calling it.
	 */
	protected void beanToForm(){
		log.info("enter beanToForm()");
		publishedStartDate=Tools.dateToString(register.getPublishedStartDate());
		publishedEndDate=Tools.dateToString(register.getPublishedEndDate());
		log.info("exit beanToForm()");
	}

	protected void formToBean(){
		log.info("enter formToBean()");
		// The converted dates overwrite whatever the bean held, so a text field left out of the
		// form replaces the stored date with the conversion of null.
		register.setPublishedStartDate(Tools.convertToDate(publishedStartDate));
		register.setPublishedEndDate(Tools.convertToDate(publishedEndDate));

		log.info("exit formToBean()");
	}

	public void setPublishedStartDate(String val){
		publishedStartDate=val;
	}

	public String getPublishedStartDate(){
		return publishedStartDate;
	}

	public void setPublishedEndDate(String val){
		publishedEndDate=val;
	}

	public String getPublishedEndDate(){
		return publishedEndDate;
	}

    public List<Register> getRegisterList(){
        return getGenericManager().getRegisterList();
	}

    public void setSelectedRegisterIds(Long[] val){
        selectedRegisterIds = val;
	}

    public Long[] getSelectedRegisterIds(){
        return selectedRegisterIds;
	}

}
