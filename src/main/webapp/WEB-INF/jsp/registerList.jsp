<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Registers</title></head><body>
<h1>Registers</h1>
<s:form action="copy">
<table border="1">
	<tr><th>Copy</th><th>Id</th><th>Published from</th><th>to</th><th>Last modified</th></tr>
	<s:iterator value="registerList">
	<tr>
		<td><input type="checkbox" name="selectedRegisterIds" value="<s:property value="id"/>"/></td>
		<td><a href="<s:url action="edit"><s:param name="register.id" value="id"/></s:url>"><s:property value="id"/></a></td>
		<td><s:date name="publishedStartDate" format="yyyy-MM-dd"/></td>
		<td><s:date name="publishedEndDate" format="yyyy-MM-dd"/></td>
		<td><s:property value="lastModifiedUser"/></td>
	</tr>
	</s:iterator>
</table>
<s:submit value="Copy"/> <a href="<s:url action="edit"/>">New</a> <a href="<s:url value="/"/>">Home</a>
</s:form>
</body></html>
