<%@ page contentType="text/html; charset=UTF-8" session="false"
    import="com.ibm.commerce.beans.DataBeanManager, com.ibm.commerce.ubf.beans.StateDataBean" %>
<%-- The flow states (all of them, or of the flow type flowTypeId, else of the state group stateGroupId when given), in the order of the list bean. --%>
<jsp:useBean id="list" class="com.ibm.commerce.ubf.beans.StateListBean" scope="page"/>
<jsp:setProperty name="list" property="*"/>
<% DataBeanManager.activate(list, request); %>
<html>
<head><title>Flow states</title></head>
<body>
<table id="states">
<tr><th>FLSTATEDCT_ID</th><th>FLOWTYPE_ID</th><th>FLSTATEGP_ID</th></tr>
<% StateDataBean[] rows = list.getStates(); for (int i = 0; i < rows.length; i++) { %>
<tr><td><%= rows[i].getFlowStateId() %></td><td><%= rows[i].getFlowTypeId() %></td><td><%= rows[i].getFlowStateGroupId() %></td></tr>
<% } %>
</table>
</body>
</html>
