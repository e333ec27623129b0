/*
 * Stand-in for the application server's EJB container: the container's holder of one bean instance during a
 * create, from createBeanO to postCreate (which gives it its key).
 */
package com.ibm.ejs.container;

import javax.ejb.EnterpriseBean;
import javax.ejb.EntityBean;

public class BeanO {
    final EntityBean bean;
    Object key;

    BeanO(EntityBean bean) {
        this.bean = bean;
    }

    public EnterpriseBean getEnterpriseBean() {
        return bean;
    }
}
