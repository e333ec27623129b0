<%@ page contentType="text/html; charset=UTF-8" session="false" import="com.ibm.commerce.beans.ControllerCommandInvokerDataBean, com.ibm.commerce.beans.DataBeanManager, com.ibm.commerce.exception.ECException" %>
<%-- The view ControllerCommandInterfaceInvokerView: runs the controller command of the interface named by the
     parameter commandInterfaceName (the request's parameters are its properties), shows its response properties,
     then runs its view; a failing command runs its error view instead. --%>
<%
    ControllerCommandInvokerDataBean invoker = new ControllerCommandInvokerDataBean();
    invoker.setCommandInterfaceName(request.getParameter("commandInterfaceName"));
    try {
        DataBeanManager.activate(invoker, request);
    } catch (ECException e) {
        invoker.executeErrorView();
        return;
    }
%>
<html>
<head><title>Command <%= String.valueOf(invoker.getCommandInterfaceName()).replace("&", "&amp;").replace("<", "&lt;") %></title></head>
<body>
<p id="responseProperties"><%= String.valueOf(invoker.getResponseProperties()).replace("&", "&amp;").replace("<", "&lt;") %></p>
<% out.flush(); invoker.executeView(); %>
</body>
</html>
