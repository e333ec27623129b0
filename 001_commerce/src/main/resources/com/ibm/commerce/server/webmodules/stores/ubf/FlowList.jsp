<%@ page contentType="text/html; charset=UTF-8" session="false"
    import="com.ibm.commerce.beans.DataBeanManager, com.ibm.commerce.ubf.beans.FlowDataBean" %>
<%-- The flows (all of them, or of the flow type flowTypeId when given), in the order of the list bean. --%>
<jsp:useBean id="list" class="com.ibm.commerce.ubf.beans.FlowListBean" scope="page"/>
<jsp:setProperty name="list" property="*"/>
<% DataBeanManager.activate(list, request); %>
<html>
<head><title>Flows</title></head>
<body>
<table id="flows">
<tr><th>FLOW_ID</th><th>FLOWTYPE_ID</th></tr>
<% FlowDataBean[] rows = list.getFlows(); for (int i = 0; i < rows.length; i++) { %>
<tr><td><%= rows[i].getFlowId() %></td><td><%= rows[i].getFlowTypeId() %></td></tr>
<% } %>
</table>
</body>
</html>
