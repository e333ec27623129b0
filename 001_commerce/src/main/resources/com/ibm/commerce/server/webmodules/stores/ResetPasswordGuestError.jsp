<%@ page contentType="text/html; charset=UTF-8" session="false" %>
<%-- The error view of ResetPasswordGuest: its error code (request attribute ErrorCode) and message text. --%>
<%
    String code = String.valueOf(request.getAttribute("ErrorCode")).replaceAll("[^0-9A-Za-z]", "");
    String message = String.valueOf(request.getAttribute("errorMessage"));
    message = message.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
%>
<html>
<head><title>Password not reset</title></head>
<body>
<h1>Your password could not be reset</h1>
<p>Error code: <span id="ErrorCode"><%= code %></span></p>
<p id="errorMessage"><%= message %></p>
</body>
</html>
