<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Surveys</title></head><body>
<h1>Surveys of <s:property value="sessionUser.name"/></h1>
<s:form action="copy">
<table border="1">
	<tr><th>Copy</th><th>Id</th><th>Name</th><th>Type</th><th>Status</th><th>Published from</th><th>to</th><th>Groups</th><th>Questions</th><th>Picture</th><th></th></tr>
	<s:iterator value="surveyList">
	<tr>
		<td><input type="checkbox" name="selectedSurveyIds" value="<s:property value="id"/>"/></td>
		<td><a href="<s:url action="edit"><s:param name="survey.id" value="id"/></s:url>"><s:property value="id"/></a></td>
		<td><s:property value="name"/></td>
		<td><s:property value="surveyType.name"/></td>
		<td><s:property value="status"/></td>
		<td><s:date name="publishedStartDate" format="yyyy-MM-dd"/></td>
		<td><s:date name="publishedEndDate" format="yyyy-MM-dd"/></td>
		<td><s:iterator value="group" status="st"><s:if test="#st.index > 0">, </s:if><s:property value="name"/></s:iterator></td>
		<td><s:iterator value="questionList" status="st"><s:if test="#st.index > 0">, </s:if><s:property value="id"/></s:iterator></td>
		<td><s:property value="pictureFileName"/></td>
		<td><a href="<s:url action="editOnline"><s:param name="survey.id" value="id"/></s:url>">online</a>
			<a href="<s:url action="result"><s:param name="survey.id" value="id"/></s:url>">results</a></td>
	</tr>
	</s:iterator>
</table>
<s:submit value="Copy"/> <a href="<s:url action="edit"/>">New</a> <a href="<s:url value="/"/>">Home</a>
</s:form>
</body></html>
