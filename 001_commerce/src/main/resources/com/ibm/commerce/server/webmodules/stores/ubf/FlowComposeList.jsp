<%@ page contentType="text/html; charset=UTF-8" session="false"
    import="com.ibm.commerce.beans.DataBeanManager, com.ibm.commerce.ubf.beans.FlowComposeDataBean" %>
<%-- The composition flows (all of them, or of the composite flow compositeFlowId, else of the single flow singleFlowId when given), in the order of the list bean. --%>
<jsp:useBean id="list" class="com.ibm.commerce.ubf.beans.FlowComposeListBean" scope="page"/>
<jsp:setProperty name="list" property="*"/>
<% DataBeanManager.activate(list, request); %>
<html>
<head><title>Composition flows</title></head>
<body>
<table id="compositionFlows">
<tr><th>COMPOSITEFLOW_ID</th><th>SINGLEFLOW_ID</th><th>SEQUENCE</th></tr>
<% FlowComposeDataBean[] rows = list.getCompositionFlows(); for (int i = 0; i < rows.length; i++) { %>
<tr><td><%= rows[i].getCompositeFlowId() %></td><td><%= rows[i].getSingleFlowId() %></td><td><%= rows[i].getSequence() %></td></tr>
<% } %>
</table>
</body>
</html>
