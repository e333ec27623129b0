<%@ page contentType="text/html; charset=UTF-8" session="false" import="java.util.Collections" %>
<%-- The view CommandResultView: the properties it is shown with (request attributes with plain names and text values). --%>
<div id="commandResult">
<% for (Object name : Collections.list(request.getAttributeNames())) {
       Object value = request.getAttribute((String) name);
       if (value instanceof String && ((String) name).indexOf('.') < 0) { %>
<p><%= String.valueOf(name).replace("&", "&amp;").replace("<", "&lt;") %> = <%= ((String) value).replace("&", "&amp;").replace("<", "&lt;") %></p>
<%     }
   } %>
</div>
