<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Church sign-up and surveys</title></head><body>
<h1>Church sign-up and surveys</h1>
<ul>
	<li><a href="login.jsp">Log in</a></li>
	<li><a href="register/list.action">Registers</a></li>
	<li><a href="cteam/list.action">Care teams</a></li>
	<li><a href="user/list.action">Sign-up users</a></li>
	<li><a href="survey/list.action">Surveys</a></li>
</ul>
</body></html>
