<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Survey</title></head><body>
<h1>Survey</h1>
<s:form action="execute" method="post" enctype="multipart/form-data">
	<s:hidden name="survey.id"/>
	<s:if test="survey.id != null">
		<s:hidden name="survey.createdUser"/>
		<input type="hidden" name="survey.createdDate" value="<s:date name="survey.createdDate" format="yyyy-MM-dd'T'HH:mm:ss"/>"/>
	</s:if>
	<p>Name <s:textfield name="survey.name"/> Status <s:textfield name="survey.status"/></p>
	<p>Intro <s:textarea name="survey.intro"/></p>
	<p>Published from <s:textfield name="publishedStartDate"/> to <s:textfield name="publishedEndDate"/> (yyyy-MM-dd)</p>
	<p>Type <s:select name="survey.surveyTypeId" list="surveyTypeList" listKey="id" listValue="name" headerKey="" headerValue="-"/></p>
	<p>Picture <s:property value="survey.pictureFileName"/>
		<s:hidden name="survey.pictureId"/> <s:hidden name="survey.pictureFileName"/>
		<s:file name="filePicture"/> remove <input type="checkbox" name="removePicture" value="1"/></p>
	<p>Groups <s:select name="groupIds" list="object_groupList" listKey="id" listValue="name" multiple="true"/>
		add <s:select id="newGroupIds" name="groupIds" list="groupList" listKey="id" listValue="name" multiple="true"/></p>
	<p>Question ids, in order, from the questions below <s:textfield name="questionIdStr" value="%{questionIdString}"/></p>
	<ul><s:iterator value="genericManager.getQuestionListByMemberId(sessionUser.id)"><li><s:property value="id"/>: <s:property value="text"/></li></s:iterator></ul>
	<s:submit value="Save"/> <s:submit name="delete" value="Delete"/>
</s:form>
<a href="<s:url action="list"/>">List</a>
</body></html>
