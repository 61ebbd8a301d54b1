package app.enums;

import nf.e_2;

// Maps the enum constants to the case indices used by switch statements over them.
public abstract class EnumSwitchMapping {
	
	public static final int[] $EnumSwitchMapping$0 = new int[e_2.values().length];
	
	static {
		// Constants other than Single and Factory keep the value 0, which matches no case.
		$EnumSwitchMapping$0[e_2.Single.ordinal()] = 1;
		$EnumSwitchMapping$0[e_2.Factory.ordinal()] = 2;
	}
}
