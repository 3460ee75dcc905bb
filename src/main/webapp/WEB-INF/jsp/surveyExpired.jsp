<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Survey closed</title></head><body>
<h1><s:property value="survey.name"/></h1>
<p>This survey is closed and can no longer be edited online.</p>
<a href="<s:url action="list"/>">List</a>
</body></html>
