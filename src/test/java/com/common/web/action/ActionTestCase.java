package com.common.web.action;

import com.common.value.SessionUser;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionProxy;

import java.util.List;

import org.apache.struts2.StrutsSpringJUnit4TestCase;
import org.apache.struts2.dispatcher.SessionMap;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Runs actions through struts.xml and the Spring context, as admin logged in.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public abstract class ActionTestCase extends StrutsSpringJUnit4TestCase<Object> {
	protected ActionProxy proxy;

	@Before
	public void logIn(){
		SessionUser su = new SessionUser();
		su.setId(1L);
		su.setLoginId("admin");
		// Id 1 with login id admin is the user the action tests expect as creator, last modifier
		// and owner of the surveys they list.
		request.getSession().setAttribute("surveyUser", su);
	}

	/**
	 * Keeps the request's own session, so the login lasts from one action to the next.
	 */
	@Override
	protected void initSession(ActionContext context){
		context.setSession(new SessionMap<String, Object>(request));
	}

	/**
	 * A proxy for the uri with these name, value pairs as the request's parameters.
	 */
	protected ActionProxy prepare(String uri, String... params){
		// Parameters from the previous call would otherwise carry over into this one, since the
		// same request object is reused.
		request.removeAllParameters();
		// params must come in name, value pairs; an odd count throws on the last name. A name may
		// repeat to send several values, as the tests do for id arrays.
		for(int i = 0; i < params.length; i += 2)
			request.addParameter(params[i], params[i + 1]);
		// A fresh response, so redirect checks see only this action's result.
		response = new MockHttpServletResponse();
		proxy = getActionProxy(uri);
		return proxy;
	}

	protected String run(String uri, String... params) throws Exception {
		return prepare(uri, params).execute();
	}

	protected static <T> T last(List<T> lst){
		// Relies on the newest saved row being last. An empty list throws
		// IndexOutOfBoundsException.
		return lst.get(lst.size() - 1);
	}
}
