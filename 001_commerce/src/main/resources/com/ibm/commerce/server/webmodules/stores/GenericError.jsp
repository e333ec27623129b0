<%@ page contentType="text/html; charset=UTF-8" session="false" %>
<%-- The generic error page of the stores web module: the message text of the error (request attribute errorMessage)
     and, when the command set one, its error status (SubmitErrorStatus). --%>
<%
    String message = String.valueOf(request.getAttribute("errorMessage"));
    message = message.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
%>
<html>
<head><title>Error</title></head>
<body>
<h1>Error</h1>
<p id="errorMessage"><%= message %></p>
<% if (request.getAttribute("SubmitErrorStatus") != null) { %><p id="SubmitErrorStatus"><%= request.getAttribute("SubmitErrorStatus") %></p><% } %>
</body>
</html>
