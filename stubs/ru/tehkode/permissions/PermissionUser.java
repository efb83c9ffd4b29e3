// Stand-in for a PermissionsEx user.
package ru.tehkode.permissions;

import java.util.*;

public class PermissionUser {

	private Set<String> _permissions = new HashSet<String>();

	public void addPermission(String permission) {
		_permissions.add(permission);
	}

	/**
	 * The world argument is ignored, unlike PermissionsEx.
	 */
	public boolean has(String permission, String world) {
		return _permissions.contains(permission);
	}
}
