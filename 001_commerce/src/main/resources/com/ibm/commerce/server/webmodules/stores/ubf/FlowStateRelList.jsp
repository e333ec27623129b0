<%@ page contentType="text/html; charset=UTF-8" session="false"
    import="com.ibm.commerce.beans.DataBeanManager, com.ibm.commerce.ubf.beans.FlowStateRelDataBean" %>
<%-- The flow state relations (all of them, or of the flow flowId when given), in the order of the list bean. --%>
<jsp:useBean id="list" class="com.ibm.commerce.ubf.beans.FlowStateRelListBean" scope="page"/>
<jsp:setProperty name="list" property="*"/>
<% DataBeanManager.activate(list, request); %>
<html>
<head><title>Flow state relations</title></head>
<body>
<table id="flowStateRels">
<tr><th>FLOW_ID</th><th>FLSTATEDCT_ID</th></tr>
<% FlowStateRelDataBean[] rows = list.getFlowStateRels(); for (int i = 0; i < rows.length; i++) { %>
<tr><td><%= rows[i].getFlowId() %></td><td><%= rows[i].getFlowStateId() %></td></tr>
<% } %>
</table>
</body>
</html>
