<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Log in</title></head><body>
<h1>Log in</h1>
<% if ("1".equals(request.getParameter("msg"))) { %><p>Login failed: wrong login id or password.</p><% } %>
<form action="survey/login.action" method="post">
	Login id <input name="loginId"/> Password <input type="password" name="password"/>
	<input type="hidden" name="survey.eid" value="<s:property value="#parameters['survey.eid']"/>"/>
	<input type="submit" value="Log in"/>
</form>
<a href="index.jsp">Home</a>
</body></html>
