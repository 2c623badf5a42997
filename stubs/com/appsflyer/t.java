// Stand-in for the AppsFlyer SDK's callback type t.d: ˋ on success, ˊ on failure.
package com.appsflyer;

import java.util.Map;

interface t {
	interface d {
		void ˋ(Map<String, String> data);

		void ˊ(String errorMessage);
	}
}
