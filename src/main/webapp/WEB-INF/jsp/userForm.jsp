<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Sign-up user</title></head><body>
<h1>Sign-up user</h1>
<s:form action="execute">
	<s:hidden name="user.id"/>
	<p>Member <s:select name="user.memberId" list="memberList" listKey="id" listValue="name" headerKey="" headerValue="-"/></p>
	<p>Register <s:select name="user.registerId" list="registerList" listKey="id" listValue="id + ' (' + publishedStartDate + ')'" headerKey="" headerValue="-"/></p>
	<p>Age level <s:select name="user.agelevelId" value="%{user.agelevel.id}" list="agelevelList" listKey="id" listValue="name" headerKey="" headerValue="-"/></p>
	<p>Belief <s:select name="user.beliefId" value="%{user.belief.id}" list="beliefList" listKey="id" listValue="name" headerKey="" headerValue="-"/></p>
	<p>Comes by <s:select name="user.trafficComeId" value="%{user.trafficCome.id}" list="trafficComeList" listKey="id" listValue="name" headerKey="" headerValue="-"/>
		leaves by <s:select name="user.trafficOutId" value="%{user.trafficOut.id}" list="trafficOutList" listKey="id" listValue="name" headerKey="" headerValue="-"/></p>
	<p>Confirm <s:select name="user.confirmId" value="%{user.confirm.id}" list="confirmList" listKey="id" listValue="name" headerKey="" headerValue="-"/></p>
	<p>Meals <s:select name="mealsIds" list="mealsList" listKey="id" listValue="name" multiple="true"/>
		Dorms <s:select name="dormsIds" list="dormsList" listKey="id" listValue="name" multiple="true"/></p>
	<s:submit value="Save"/> <s:submit name="delete" value="Delete"/>
</s:form>
<a href="<s:url action="list"/>">List</a>
</body></html>
