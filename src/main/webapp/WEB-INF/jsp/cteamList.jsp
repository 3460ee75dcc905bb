<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Care teams</title></head><body>
<h1>Care teams</h1>
<s:form action="copy">
<table border="1">
	<tr><th>Copy</th><th>Id</th><th>Unit</th><th>Leader</th><th>Register</th><th>Members</th></tr>
	<s:iterator value="CTeamList">
	<tr>
		<td><input type="checkbox" name="selectedCTeamIds" value="<s:property value="id"/>"/></td>
		<td><a href="<s:url action="edit"><s:param name="CTeam.id" value="id"/></s:url>"><s:property value="id"/></a></td>
		<td><s:property value="unit.name"/></td>
		<td><s:property value="leader.name"/></td>
		<td><s:property value="register.id"/></td>
		<td><s:iterator value="members" status="st"><s:if test="#st.index > 0">, </s:if><s:property value="name"/></s:iterator></td>
	</tr>
	</s:iterator>
</table>
<s:submit value="Copy"/> <a href="<s:url action="edit"/>">New</a> <a href="<s:url value="/"/>">Home</a>
</s:form>
</body></html>
