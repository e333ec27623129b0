-- The pages of the stores web module that run commands and URLs through data beans, and the view they show.
INSERT INTO VIEWREG (VIEWNAME, PATH) VALUES ('ControllerCommandInvokerView', '/ControllerCommandInvoker.jsp');
INSERT INTO VIEWREG (VIEWNAME, PATH) VALUES ('ControllerCommandInterfaceInvokerView', '/ControllerCommandInterfaceInvoker.jsp');
INSERT INTO VIEWREG (VIEWNAME, PATH) VALUES ('UrlCommandInvokerView', '/UrlCommandInvoker.jsp');
INSERT INTO VIEWREG (VIEWNAME, PATH) VALUES ('CommandResultView', '/CommandResult.jsp');
