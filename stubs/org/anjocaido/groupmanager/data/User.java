// Stand-in for GroupManager's User.
package org.anjocaido.groupmanager.data;

import java.util.*;

public class User {

	private List<String> _permissions = new ArrayList<String>();

	public void addPermission(String permission) {
		_permissions.add(permission);
	}

	public List<String> getPermissionList() {
		return _permissions;
	}
}
