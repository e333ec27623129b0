<%@ page contentType="text/html; charset=UTF-8" session="false" import="com.ibm.commerce.beans.UrlCommandInvokerDataBean, com.ibm.commerce.beans.DataBeanManager" %>
<%-- The view UrlCommandInvokerView: runs the URL named by the parameter urlName (the request's parameters are its
     properties) inside this page: its controller command and response view, or its error view; the page goes on. --%>
<%
    UrlCommandInvokerDataBean invoker = new UrlCommandInvokerDataBean();
    invoker.setUrlName(request.getParameter("urlName"));
%>
<html>
<head><title>URL <%= String.valueOf(invoker.getUrlName()).replace("&", "&amp;").replace("<", "&lt;") %></title></head>
<body>
<% out.flush(); DataBeanManager.activate(invoker, request); %>
<p id="pageGoesOn">The page goes on.</p>
</body>
</html>
