<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Sign-up users</title></head><body>
<h1>Sign-up users</h1>
<s:form action="copy">
<table border="1">
	<tr><th>Copy</th><th>Id</th><th>Member</th><th>Register</th><th>Age level</th><th>Belief</th><th>Comes by</th><th>Leaves by</th><th>Confirm</th><th>Meals</th><th>Dorms</th></tr>
	<s:iterator value="userList">
	<tr>
		<td><input type="checkbox" name="selectedUserIds" value="<s:property value="id"/>"/></td>
		<td><a href="<s:url action="edit"><s:param name="user.id" value="id"/></s:url>"><s:property value="id"/></a></td>
		<td><s:property value="member.name"/></td>
		<td><s:property value="register.id"/></td>
		<td><s:property value="agelevel.name"/></td>
		<td><s:property value="belief.name"/></td>
		<td><s:property value="trafficCome.name"/></td>
		<td><s:property value="trafficOut.name"/></td>
		<td><s:property value="confirm.name"/></td>
		<td><s:iterator value="meals" status="st"><s:if test="#st.index > 0">, </s:if><s:property value="name"/></s:iterator></td>
		<td><s:iterator value="dorms" status="st"><s:if test="#st.index > 0">, </s:if><s:property value="name"/></s:iterator></td>
	</tr>
	</s:iterator>
</table>
<s:submit value="Copy"/> <a href="<s:url action="edit"/>">New</a> <a href="<s:url value="/"/>">Home</a>
</s:form>
</body></html>
