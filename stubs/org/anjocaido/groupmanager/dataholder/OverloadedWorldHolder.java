// Stand-in for GroupManager's world data.
package org.anjocaido.groupmanager.dataholder;

import java.util.*;

import org.anjocaido.groupmanager.data.User;

public class OverloadedWorldHolder {

	private Map<String, User> _users = new HashMap<String, User>();

	public User getUser(String name) {
		return _users.computeIfAbsent(name, key -> new User());
	}
}
