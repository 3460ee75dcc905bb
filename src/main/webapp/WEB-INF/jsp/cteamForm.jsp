<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Care team</title></head><body>
<h1>Care team</h1>
<s:form action="execute">
	<s:hidden name="CTeam.id"/>
	<p>Unit <s:select name="CTeam.unitId" list="unitList" listKey="id" listValue="name" headerKey="" headerValue="-"/></p>
	<p>Leader <s:select name="CTeam.leaderId" list="leaderList" listKey="id" listValue="name" headerKey="" headerValue="-"/></p>
	<p>Register <s:select name="CTeam.registerId" list="registerList" listKey="id" listValue="id + ' (' + publishedStartDate + ')'" headerKey="" headerValue="-"/></p>
	<p>Members <s:select name="membersIds" list="object_membersList" listKey="id" listValue="name" multiple="true"/>
		add <s:select id="newMembersIds" name="membersIds" list="membersList" listKey="id" listValue="name" multiple="true"/></p>
	<s:submit value="Save"/> <s:submit name="delete" value="Delete"/>
</s:form>
<a href="<s:url action="list"/>">List</a>
</body></html>
