package panda.android.lib;

// Resource names as string constants, grouped by resource type.
public final class B {
	/**
	 * Each nested class is named after the resource type its names belong to, so the class a
	 * constant sits in tells a lookup which type to search. The same name may appear under two
	 * types without a clash, because each class has its own namespace.
	 */
	public static final class bool {
		/**
		 * Every value in this file is exactly the text of its field name. A rename has to change
		 * both halves, or code using the constant will search for the old name. The compiler does
		 * not check that a resource with this name exists, so a typo still compiles.
		 */
		public static final String abc_action_bar_embed_tabs = "abc_action_bar_embed_tabs";
		public static final String abc_allow_stacked_button_bar = "abc_allow_stacked_button_bar";
		public static final String abc_config_actionMenuItemAllCaps = "abc_config_actionMenuItemAllCaps";
		public static final String abc_config_closeDialogWhenTouchOutside = "abc_config_closeDialogWhenTouchOutside";
		public static final String abc_config_showMenuShortcutsWhenKeyboardPresent = "abc_config_showMenuShortcutsWhenKeyboardPresent";
	}

	/**
	 * The same rule holds here: each value equals its field name, in character order. The dark and
	 * light variants of an entry sit next to each other because their names differ only in the
	 * final word.
	 */
	public static final class color {
		public static final String abc_background_cache_hint_selector_material_dark = "abc_background_cache_hint_selector_material_dark";
		public static final String abc_background_cache_hint_selector_material_light = "abc_background_cache_hint_selector_material_light";
		public static final String abc_btn_colored_borderless_text_material = "abc_btn_colored_borderless_text_material";
		public static final String abc_btn_colored_text_material = "abc_btn_colored_text_material";
		public static final String abc_color_highlight_material = "abc_color_highlight_material";
		public static final String abc_hint_foreground_material_dark = "abc_hint_foreground_material_dark";
		public static final String abc_hint_foreground_material_light = "abc_hint_foreground_material_light";
		public static final String abc_input_method_navigation_guard = "abc_input_method_navigation_guard";
		public static final String abc_primary_text_disable_only_material_dark = "abc_primary_text_disable_only_material_dark";
		public static final String abc_primary_text_disable_only_material_light = "abc_primary_text_disable_only_material_light";
		public static final String abc_primary_text_material_dark = "abc_primary_text_material_dark";
		public static final String abc_primary_text_material_light = "abc_primary_text_material_light";
		public static final String abc_search_url_text = "abc_search_url_text";
		public static final String abc_search_url_text_normal = "abc_search_url_text_normal";
		public static final String abc_search_url_text_pressed = "abc_search_url_text_pressed";
		public static final String abc_search_url_text_selected = "abc_search_url_text_selected";
		public static final String abc_secondary_text_material_dark = "abc_secondary_text_material_dark";
		public static final String abc_secondary_text_material_light = "abc_secondary_text_material_light";
		public static final String abc_tint_btn_checkable = "abc_tint_btn_checkable";
		public static final String abc_tint_default = "abc_tint_default";
		public static final String abc_tint_edittext = "abc_tint_edittext";
		public static final String abc_tint_seek_thumb = "abc_tint_seek_thumb";
		public static final String abc_tint_spinner = "abc_tint_spinner";
		public static final String abc_tint_switch_thumb = "abc_tint_switch_thumb";
		public static final String abc_tint_switch_track = "abc_tint_switch_track";
		public static final String accent_material_dark = "accent_material_dark";
		public static final String accent_material_light = "accent_material_light";
		/**
		 * The entries starting with app_ follow the same rule as the rest, with the name used
		 * verbatim as the value.
		 */
		public static final String app_accent = "app_accent";
		public static final String app_divider = "app_divider";
		public static final String app_primary = "app_primary";
		public static final String app_primary_dark = "app_primary_dark";
		public static final String app_stroke = "app_stroke";
		public static final String background_floating_material_dark = "background_floating_material_dark";
		public static final String background_floating_material_light = "background_floating_material_light";
		public static final String background_material_dark = "background_material_dark";
		public static final String background_material_light = "background_material_light";
		public static final String bg_nav = "bg_nav";
		public static final String bg_window = "bg_window";
		public static final String bright_foreground_disabled_material_dark = "bright_foreground_disabled_material_dark";
		public static final String bright_foreground_disabled_material_light = "bright_foreground_disabled_material_light";
		public static final String bright_foreground_inverse_material_dark = "bright_foreground_inverse_material_dark";
		public static final String bright_foreground_inverse_material_light = "bright_foreground_inverse_material_light";
		public static final String bright_foreground_material_dark = "bright_foreground_material_dark";
		public static final String bright_foreground_material_light = "bright_foreground_material_light";
		public static final String button_material_dark = "button_material_dark";
		public static final String button_material_light = "button_material_light";
		public static final String dim_foreground_disabled_material_dark = "dim_foreground_disabled_material_dark";
		public static final String dim_foreground_disabled_material_light = "dim_foreground_disabled_material_light";
		public static final String dim_foreground_material_dark = "dim_foreground_material_dark";
		public static final String dim_foreground_material_light = "dim_foreground_material_light";
		public static final String foreground_material_dark = "foreground_material_dark";
		public static final String foreground_material_light = "foreground_material_light";
		public static final String highlighted_text_material_dark = "highlighted_text_material_dark";
		public static final String highlighted_text_material_light = "highlighted_text_material_light";
		public static final String item_pressed = "item_pressed";
		public static final String line = "line";
		public static final String material_blue_grey_800 = "material_blue_grey_800";
		public static final String material_blue_grey_900 = "material_blue_grey_900";
		public static final String material_blue_grey_950 = "material_blue_grey_950";
		public static final String material_deep_teal_200 = "material_deep_teal_200";
		public static final String material_deep_teal_500 = "material_deep_teal_500";
		public static final String material_grey_100 = "material_grey_100";
		public static final String material_grey_300 = "material_grey_300";
		/**
		 * Character order puts material_grey_50 after material_grey_300. The comparison stops at
		 * the first differing character, and '5' sorts after '3'. Numeric order would place 50
		 * first, but this list is sorted as text.
		 */
		public static final String material_grey_50 = "material_grey_50";
		public static final String material_grey_600 = "material_grey_600";
		public static final String material_grey_800 = "material_grey_800";
		public static final String material_grey_850 = "material_grey_850";
		public static final String material_grey_900 = "material_grey_900";
		public static final String notification_action_color_filter = "notification_action_color_filter";
		public static final String notification_icon_bg_color = "notification_icon_bg_color";
		public static final String notification_material_background_media_default_color = "notification_material_background_media_default_color";
		public static final String primary_dark_material_dark = "primary_dark_material_dark";
		public static final String primary_dark_material_light = "primary_dark_material_light";
		public static final String primary_material_dark = "primary_material_dark";
		public static final String primary_material_light = "primary_material_light";
		public static final String primary_text_default_material_dark = "primary_text_default_material_dark";
		public static final String primary_text_default_material_light = "primary_text_default_material_light";
		public static final String primary_text_disabled_material_dark = "primary_text_disabled_material_dark";
		public static final String primary_text_disabled_material_light = "primary_text_disabled_material_light";
		public static final String ripple_material_dark = "ripple_material_dark";
		public static final String ripple_material_light = "ripple_material_light";
		public static final String secondary_text_default_material_dark = "secondary_text_default_material_dark";
		public static final String secondary_text_default_material_light = "secondary_text_default_material_light";
		public static final String secondary_text_disabled_material_dark = "secondary_text_disabled_material_dark";
		public static final String secondary_text_disabled_material_light = "secondary_text_disabled_material_light";
		public static final String switch_thumb_disabled_material_dark = "switch_thumb_disabled_material_dark";
		public static final String switch_thumb_disabled_material_light = "switch_thumb_disabled_material_light";
		public static final String switch_thumb_material_dark = "switch_thumb_material_dark";
		public static final String switch_thumb_material_light = "switch_thumb_material_light";
		public static final String switch_thumb_normal_material_dark = "switch_thumb_normal_material_dark";
		public static final String switch_thumb_normal_material_light = "switch_thumb_normal_material_light";
		public static final String text_normal = "text_normal";
		public static final String text_weak = "text_weak";
		public static final String text_weaken = "text_weaken";
	}

	/**
	 * The dimen names are also sorted as text, not as numbers. The numeric part is only part of
	 * the string and is never parsed or compared as a value here.
	 */
	public static final class dimen {
		/**
		 * These fields are static final Strings set from literals, so they are compile-time
		 * constants. Java copies such values into each class that reads them at compile time.
		 * After a value changes, every class that uses it must be recompiled, or it keeps the old
		 * text.
		 */
		public static final String y690 = "y690";
		public static final String y691 = "y691";
		public static final String y692 = "y692";
		public static final String y693 = "y693";
		public static final String y694 = "y694";
		public static final String y695 = "y695";
		public static final String y696 = "y696";
		public static final String y697 = "y697";
		public static final String y698 = "y698";
		public static final String y699 = "y699";
		/**
		 * y7 falls between y699 and y70. "y7" sorts after every name starting "y6", and it sorts
		 * before "y70" because it is a prefix of "y70". Each one-digit name leads the run of
		 * longer names that share its digit.
		 */
		public static final String y7 = "y7";
		/**
		 * The same rule places y70 directly before y700 to y709, then y71 before y710. Each
		 * two-digit name comes first in its group of ten three-digit names.
		 */
		public static final String y70 = "y70";
		public static final String y700 = "y700";
		public static final String y701 = "y701";
		public static final String y702 = "y702";
		public static final String y703 = "y703";
		public static final String y704 = "y704";
		public static final String y705 = "y705";
		public static final String y706 = "y706";
		public static final String y707 = "y707";
		public static final String y708 = "y708";
		public static final String y709 = "y709";
		public static final String y71 = "y71";
		public static final String y710 = "y710";
		public static final String y711 = "y711";
		public static final String y712 = "y712";
		public static final String y713 = "y713";
		public static final String y714 = "y714";
		public static final String y715 = "y715";
		public static final String y716 = "y716";
		public static final String y717 = "y717";
		public static final String y718 = "y718";
		public static final String y719 = "y719";
		public static final String y72 = "y72";
		public static final String y720 = "y720";
		public static final String y721 = "y721";
		public static final String y722 = "y722";
		public static final String y723 = "y723";
		public static final String y724 = "y724";
		public static final String y725 = "y725";
		public static final String y726 = "y726";
		public static final String y727 = "y727";
		public static final String y728 = "y728";
		public static final String y729 = "y729";
		public static final String y73 = "y73";
		public static final String y730 = "y730";
		public static final String y731 = "y731";
		public static final String y732 = "y732";
		public static final String y733 = "y733";
		public static final String y734 = "y734";
		public static final String y735 = "y735";
		public static final String y736 = "y736";
		public static final String y737 = "y737";
		public static final String y738 = "y738";
		public static final String y739 = "y739";
		public static final String y74 = "y74";
		public static final String y740 = "y740";
		public static final String y741 = "y741";
		public static final String y742 = "y742";
		public static final String y743 = "y743";
		public static final String y744 = "y744";
		public static final String y745 = "y745";
		public static final String y746 = "y746";
		public static final String y747 = "y747";
		public static final String y748 = "y748";
		public static final String y749 = "y749";
		public static final String y75 = "y75";
		public static final String y750 = "y750";
		public static final String y751 = "y751";
		public static final String y752 = "y752";
		public static final String y753 = "y753";
		public static final String y754 = "y754";
		public static final String y755 = "y755";
		public static final String y756 = "y756";
		public static final String y757 = "y757";
		public static final String y758 = "y758";
		public static final String y759 = "y759";
		public static final String y76 = "y76";
		public static final String y760 = "y760";
		public static final String y761 = "y761";
		public static final String y762 = "y762";
		public static final String y763 = "y763";
		public static final String y764 = "y764";
		public static final String y765 = "y765";
		public static final String y766 = "y766";
		public static final String y767 = "y767";
		public static final String y768 = "y768";
		public static final String y769 = "y769";
		public static final String y77 = "y77";
		public static final String y770 = "y770";
		public static final String y771 = "y771";
		public static final String y772 = "y772";
		public static final String y773 = "y773";
		public static final String y774 = "y774";
		public static final String y775 = "y775";
		public static final String y776 = "y776";
		public static final String y777 = "y777";
		public static final String y778 = "y778";
		public static final String y779 = "y779";
		public static final String y78 = "y78";
		public static final String y780 = "y780";
		public static final String y781 = "y781";
		public static final String y782 = "y782";
		public static final String y783 = "y783";
		public static final String y784 = "y784";
		public static final String y785 = "y785";
		public static final String y786 = "y786";
		public static final String y787 = "y787";
		public static final String y788 = "y788";
		public static final String y789 = "y789";
		public static final String y79 = "y79";
		public static final String y790 = "y790";
		public static final String y791 = "y791";
		public static final String y792 = "y792";
		public static final String y793 = "y793";
		public static final String y794 = "y794";
		public static final String y795 = "y795";
		public static final String y796 = "y796";
		public static final String y797 = "y797";
		public static final String y798 = "y798";
		public static final String y799 = "y799";
		/**
		 * y8 starts the next run, after y799, in the same way that y7 started the one above.
		 */
		public static final String y8 = "y8";
		public static final String y80 = "y80";
		public static final String y800 = "y800";
		public static final String y801 = "y801";
		public static final String y802 = "y802";
		public static final String y803 = "y803";
		public static final String y804 = "y804";
		public static final String y805 = "y805";
		public static final String y806 = "y806";
		public static final String y807 = "y807";
		public static final String y808 = "y808";
		public static final String y809 = "y809";
		public static final String y81 = "y81";
		public static final String y810 = "y810";
		public static final String y811 = "y811";
		public static final String y812 = "y812";
		public static final String y813 = "y813";
		public static final String y814 = "y814";
		public static final String y815 = "y815";
		public static final String y816 = "y816";
		public static final String y817 = "y817";
		public static final String y818 = "y818";
		public static final String y819 = "y819";
		public static final String y82 = "y82";
		public static final String y820 = "y820";
		public static final String y821 = "y821";
		public static final String y822 = "y822";
		public static final String y823 = "y823";
		public static final String y824 = "y824";
		public static final String y825 = "y825";
		public static final String y826 = "y826";
		public static final String y827 = "y827";
		public static final String y828 = "y828";
		public static final String y829 = "y829";
		public static final String y83 = "y83";
		public static final String y830 = "y830";
		public static final String y831 = "y831";
		public static final String y832 = "y832";
		public static final String y833 = "y833";
		public static final String y834 = "y834";
		public static final String y835 = "y835";
		public static final String y836 = "y836";
		public static final String y837 = "y837";
		public static final String y838 = "y838";
		public static final String y839 = "y839";
		public static final String y84 = "y84";
		public static final String y840 = "y840";
		public static final String y841 = "y841";
		public static final String y842 = "y842";
		public static final String y843 = "y843";
		public static final String y844 = "y844";
		public static final String y845 = "y845";
		public static final String y846 = "y846";
		public static final String y847 = "y847";
		public static final String y848 = "y848";
		public static final String y849 = "y849";
		public static final String y85 = "y85";
		public static final String y850 = "y850";
		public static final String y851 = "y851";
		public static final String y852 = "y852";
		public static final String y853 = "y853";
		public static final String y854 = "y854";
		public static final String y855 = "y855";
		public static final String y856 = "y856";
		public static final String y857 = "y857";
		public static final String y858 = "y858";
		public static final String y859 = "y859";
		public static final String y86 = "y86";
		public static final String y860 = "y860";
		public static final String y861 = "y861";
		public static final String y862 = "y862";
		public static final String y863 = "y863";
		public static final String y864 = "y864";
		public static final String y865 = "y865";
		public static final String y866 = "y866";
		public static final String y867 = "y867";
		public static final String y868 = "y868";
		public static final String y869 = "y869";
		public static final String y87 = "y87";
		public static final String y870 = "y870";
		public static final String y871 = "y871";
		public static final String y872 = "y872";
		public static final String y873 = "y873";
		public static final String y874 = "y874";
		public static final String y875 = "y875";
		public static final String y876 = "y876";
		public static final String y877 = "y877";
		public static final String y878 = "y878";
		public static final String y879 = "y879";
		public static final String y88 = "y88";
		public static final String y880 = "y880";
		public static final String y881 = "y881";
		public static final String y882 = "y882";
		public static final String y883 = "y883";
		public static final String y884 = "y884";
		public static final String y885 = "y885";
		public static final String y886 = "y886";
		public static final String y887 = "y887";
		public static final String y888 = "y888";
		public static final String y889 = "y889";
		public static final String y89 = "y89";
		public static final String y890 = "y890";
		public static final String y891 = "y891";
		public static final String y892 = "y892";
		public static final String y893 = "y893";
		public static final String y894 = "y894";
		public static final String y895 = "y895";
		public static final String y896 = "y896";
		public static final String y897 = "y897";
		public static final String y898 = "y898";
		public static final String y899 = "y899";
		/**
		 * y9 follows y899 and leads the last run, which ends at y999.
		 */
		public static final String y9 = "y9";
		public static final String y90 = "y90";
		public static final String y900 = "y900";
		public static final String y901 = "y901";
		public static final String y902 = "y902";
		public static final String y903 = "y903";
		public static final String y904 = "y904";
		public static final String y905 = "y905";
		public static final String y906 = "y906";
		public static final String y907 = "y907";
		public static final String y908 = "y908";
		public static final String y909 = "y909";
		public static final String y91 = "y91";
		public static final String y910 = "y910";
		public static final String y911 = "y911";
		public static final String y912 = "y912";
		public static final String y913 = "y913";
		public static final String y914 = "y914";
		public static final String y915 = "y915";
		public static final String y916 = "y916";
		public static final String y917 = "y917";
		public static final String y918 = "y918";
		public static final String y919 = "y919";
		public static final String y92 = "y92";
		public static final String y920 = "y920";
		public static final String y921 = "y921";
		public static final String y922 = "y922";
		public static final String y923 = "y923";
		public static final String y924 = "y924";
		public static final String y925 = "y925";
		public static final String y926 = "y926";
		public static final String y927 = "y927";
		public static final String y928 = "y928";
		public static final String y929 = "y929";
		public static final String y93 = "y93";
		public static final String y930 = "y930";
		public static final String y931 = "y931";
		public static final String y932 = "y932";
		public static final String y933 = "y933";
		public static final String y934 = "y934";
		public static final String y935 = "y935";
		public static final String y936 = "y936";
		public static final String y937 = "y937";
		public static final String y938 = "y938";
		public static final String y939 = "y939";
		public static final String y94 = "y94";
		public static final String y940 = "y940";
		public static final String y941 = "y941";
		public static final String y942 = "y942";
		public static final String y943 = "y943";
		public static final String y944 = "y944";
		public static final String y945 = "y945";
		public static final String y946 = "y946";
		public static final String y947 = "y947";
		public static final String y948 = "y948";
		public static final String y949 = "y949";
		public static final String y95 = "y95";
		public static final String y950 = "y950";
		public static final String y951 = "y951";
		public static final String y952 = "y952";
		public static final String y953 = "y953";
		public static final String y954 = "y954";
		public static final String y955 = "y955";
		public static final String y956 = "y956";
		public static final String y957 = "y957";
		public static final String y958 = "y958";
		public static final String y959 = "y959";
		public static final String y96 = "y96";
		public static final String y960 = "y960";
		public static final String y961 = "y961";
		public static final String y962 = "y962";
		public static final String y963 = "y963";
		public static final String y964 = "y964";
		public static final String y965 = "y965";
		public static final String y966 = "y966";
		public static final String y967 = "y967";
		public static final String y968 = "y968";
		public static final String y969 = "y969";
		public static final String y97 = "y97";
		public static final String y970 = "y970";
		public static final String y971 = "y971";
		public static final String y972 = "y972";
		public static final String y973 = "y973";
		public static final String y974 = "y974";
		public static final String y975 = "y975";
		public static final String y976 = "y976";
		public static final String y977 = "y977";
		public static final String y978 = "y978";
		public static final String y979 = "y979";
		public static final String y98 = "y98";
		public static final String y980 = "y980";
		public static final String y981 = "y981";
		public static final String y982 = "y982";
		public static final String y983 = "y983";
		public static final String y984 = "y984";
		public static final String y985 = "y985";
		public static final String y986 = "y986";
		public static final String y987 = "y987";
		public static final String y988 = "y988";
		public static final String y989 = "y989";
		public static final String y99 = "y99";
		public static final String y990 = "y990";
		public static final String y991 = "y991";
		public static final String y992 = "y992";
		public static final String y993 = "y993";
		public static final String y994 = "y994";
		public static final String y995 = "y995";
		public static final String y996 = "y996";
		public static final String y997 = "y997";
		public static final String y998 = "y998";
		public static final String y999 = "y999";
	}
}
