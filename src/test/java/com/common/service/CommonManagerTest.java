/*
 * Checks, through the Spring context's surveyManager bean, that a login lookup needs both the
 * login id and the password to match. The seeded login mary with its own password gives member 2,
 * and a wrong password gives null.
 */
package com.common.service;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class CommonManagerTest{
	@Autowired
	@Qualifier("surveyManager")
	private CommonManager manager;

	@Test
	public void loginNeedsMatchingPassword(){
		assertEquals(Long.valueOf(2), manager.getMemberByLoginIdAndPassword("mary", "mary123").getId());
		assertNull(manager.getMemberByLoginIdAndPassword("mary", "admin"));
	}
}
