<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Survey results</title></head><body>
<h1>Results of <s:property value="survey.name"/></h1>
<s:iterator value="summarizedAnswerList" status="st">
	<h2><s:property value="questionText"/></h2>
	<p>Answers: <s:property value="count"/><s:if test="maxGrade != null">, grades up to <s:property value="maxGrade"/></s:if></p>
	<table border="1">
		<s:iterator value="data"><tr><td><s:property value="text"/></td><td><s:property value="data"/></td></tr></s:iterator>
	</table>
	<img src="<s:url value="/drawChart"/>?fn=<s:property value="getImageFilename(survey, survey.questionList[#st.index].id, 500, 250, 12, '#333333')"/>"/>
</s:iterator>
<a href="<s:url action="list"/>">List</a>
</body></html>
