<%@ page contentType="text/html; charset=UTF-8" session="false" import="com.ibm.commerce.adapter.DeviceFormatManager" %>
<%-- The view DeviceFormatView: the device-format adapter that the request got. --%>
<html>
<head><title>Device format</title></head>
<body>
<p id="adapter"><%= DeviceFormatManager.singleton().getDeviceFormatAdapter(request, response).getClass().getName() %></p>
</body>
</html>
