<%@ page contentType="text/html; charset=UTF-8" session="false"
    import="com.ibm.commerce.beans.DataBeanManager, com.ibm.commerce.ubf.beans.FlowTypeDataBean" %>
<%-- The flow types (all of them, or of the flow domain flowDomainId when given), in the order of the list bean. --%>
<jsp:useBean id="list" class="com.ibm.commerce.ubf.beans.FlowTypeListBean" scope="page"/>
<jsp:setProperty name="list" property="*"/>
<% DataBeanManager.activate(list, request); %>
<html>
<head><title>Flow types</title></head>
<body>
<table id="flowTypes">
<tr><th>FLOWTYPE_ID</th><th>FLOWDOMAIN_ID</th></tr>
<% FlowTypeDataBean[] rows = list.getFlowTypes(); for (int i = 0; i < rows.length; i++) { %>
<tr><td><%= rows[i].getFlowTypeId() %></td><td><%= rows[i].getFlowDomainId() %></td></tr>
<% } %>
</table>
</body>
</html>
