-- The page of the stores web module that shows the device-format adapter of the request.
INSERT INTO VIEWREG (VIEWNAME, PATH) VALUES ('DeviceFormatView', '/DeviceFormat.jsp');
