-- The views of the business-flow list pages (stores web module).
INSERT INTO VIEWREG (VIEWNAME, PATH) VALUES ('FlowComposeListView', '/ubf/FlowComposeList.jsp');
INSERT INTO VIEWREG (VIEWNAME, PATH) VALUES ('FlowListView', '/ubf/FlowList.jsp');
INSERT INTO VIEWREG (VIEWNAME, PATH) VALUES ('FlowStateGroupListView', '/ubf/FlowStateGroupList.jsp');
INSERT INTO VIEWREG (VIEWNAME, PATH) VALUES ('FlowStateRelListView', '/ubf/FlowStateRelList.jsp');
INSERT INTO VIEWREG (VIEWNAME, PATH) VALUES ('FlowTypeListView', '/ubf/FlowTypeList.jsp');
INSERT INTO VIEWREG (VIEWNAME, PATH) VALUES ('StateListView', '/ubf/StateList.jsp');
