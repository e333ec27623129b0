<%@ page contentType="text/html; charset=UTF-8" session="false"
    import="com.ibm.commerce.beans.DataBeanManager, com.ibm.commerce.ubf.beans.FlowStateGroupDataBean" %>
<%-- The flow state groups (all of them, or of the flow type flowTypeId (and mandatoryStateGroup) when given), in the order of the list bean. --%>
<jsp:useBean id="list" class="com.ibm.commerce.ubf.beans.FlowStateGroupListBean" scope="page"/>
<jsp:setProperty name="list" property="*"/>
<% DataBeanManager.activate(list, request); %>
<html>
<head><title>Flow state groups</title></head>
<body>
<table id="flowStateGroups">
<tr><th>FLSTATEGP_ID</th><th>FLOWTYPE_ID</th><th>MANDATORYSTATEGP</th></tr>
<% FlowStateGroupDataBean[] rows = list.getFlowStateGroups(); for (int i = 0; i < rows.length; i++) { %>
<tr><td><%= rows[i].getFlowStateGroupId() %></td><td><%= rows[i].getFlowTypeId() %></td><td><%= rows[i].getMandatoryStateGroup() %></td></tr>
<% } %>
</table>
</body>
</html>
