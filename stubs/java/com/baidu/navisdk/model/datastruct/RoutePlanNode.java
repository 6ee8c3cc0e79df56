// Stand-in for the navigation SDK's route node: only its name is kept.
package com.baidu.navisdk.model.datastruct;

public class RoutePlanNode {

	public String name;
}
