<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Register</title></head><body>
<h1>Register</h1>
<s:form action="execute">
	<s:hidden name="register.id"/>
	<s:if test="register.id != null">
		<s:hidden name="register.createdUser"/>
		<input type="hidden" name="register.createdDate" value="<s:date name="register.createdDate" format="yyyy-MM-dd'T'HH:mm:ss"/>"/>
	</s:if>
	Published from <s:textfield name="publishedStartDate"/> to <s:textfield name="publishedEndDate"/> (yyyy-MM-dd)
	<s:submit value="Save"/> <s:submit name="delete" value="Delete"/>
</s:form>
<a href="<s:url action="list"/>">List</a>
</body></html>
