package panda.android.lib;

/**
 * Resource names kept as plain string constants.
 */
public final class B {

	/**
	 * Each field holds the name as a string, and the value is spelled exactly like the field.
	 * Renaming a field without its string, or the reverse, compiles cleanly but hands callers a
	 * different name. These are static final String fields set from literals, so they are
	 * compile-time constants. Java copies their values into every class that reads them, and a
	 * changed value only reaches a caller once that caller is recompiled. Being constants, they
	 * can also stand in switch case labels and annotation values.
	 */
	public final static class dimen
	{

		/**
		 * Entries are sorted as strings, not as numbers, and this run keeps that order throughout.
		 * Comparison goes character by character, so "681" < "689" < "69" < "690", because "69" is
		 * a prefix of "690" and sorts first. Put a new entry where a string sort would put it, or
		 * the pattern breaks and the next gap or duplicate is harder to spot.
		 */
		public static final String height_720_1280_681 = "height_720_1280_681";
		public static final String height_720_1280_682 = "height_720_1280_682";
		public static final String height_720_1280_683 = "height_720_1280_683";
		public static final String height_720_1280_684 = "height_720_1280_684";
		public static final String height_720_1280_685 = "height_720_1280_685";
		public static final String height_720_1280_686 = "height_720_1280_686";
		public static final String height_720_1280_687 = "height_720_1280_687";
		public static final String height_720_1280_688 = "height_720_1280_688";
		public static final String height_720_1280_689 = "height_720_1280_689";
		/**
		 * The two-digit suffix 69 sits between 689 and 690, not near 68. "689" and "69" share "6",
		 * and then '8' < '9'. "69" is a prefix of "690", so the shorter name comes first.
		 */
		public static final String height_720_1280_69 = "height_720_1280_69";
		public static final String height_720_1280_690 = "height_720_1280_690";
		public static final String height_720_1280_691 = "height_720_1280_691";
		public static final String height_720_1280_692 = "height_720_1280_692";
		public static final String height_720_1280_693 = "height_720_1280_693";
		public static final String height_720_1280_694 = "height_720_1280_694";
		public static final String height_720_1280_695 = "height_720_1280_695";
		public static final String height_720_1280_696 = "height_720_1280_696";
		public static final String height_720_1280_697 = "height_720_1280_697";
		public static final String height_720_1280_698 = "height_720_1280_698";
		public static final String height_720_1280_699 = "height_720_1280_699";
		/**
		 * The single-digit suffix 7 follows 699 because '6' < '7' on the first differing
		 * character. It comes before 70 because "7" is a prefix of "70". The same rule places 8
		 * after 799 and 9 after 899.
		 */
		public static final String height_720_1280_7 = "height_720_1280_7";
		public static final String height_720_1280_70 = "height_720_1280_70";
		public static final String height_720_1280_700 = "height_720_1280_700";
		public static final String height_720_1280_701 = "height_720_1280_701";
		public static final String height_720_1280_702 = "height_720_1280_702";
		public static final String height_720_1280_703 = "height_720_1280_703";
		public static final String height_720_1280_704 = "height_720_1280_704";
		public static final String height_720_1280_705 = "height_720_1280_705";
		public static final String height_720_1280_706 = "height_720_1280_706";
		public static final String height_720_1280_707 = "height_720_1280_707";
		public static final String height_720_1280_708 = "height_720_1280_708";
		public static final String height_720_1280_709 = "height_720_1280_709";
		public static final String height_720_1280_71 = "height_720_1280_71";
		public static final String height_720_1280_710 = "height_720_1280_710";
		public static final String height_720_1280_711 = "height_720_1280_711";
		public static final String height_720_1280_712 = "height_720_1280_712";
		public static final String height_720_1280_713 = "height_720_1280_713";
		public static final String height_720_1280_714 = "height_720_1280_714";
		public static final String height_720_1280_715 = "height_720_1280_715";
		public static final String height_720_1280_716 = "height_720_1280_716";
		public static final String height_720_1280_717 = "height_720_1280_717";
		public static final String height_720_1280_718 = "height_720_1280_718";
		public static final String height_720_1280_719 = "height_720_1280_719";
		public static final String height_720_1280_72 = "height_720_1280_72";
		public static final String height_720_1280_720 = "height_720_1280_720";
		public static final String height_720_1280_721 = "height_720_1280_721";
		public static final String height_720_1280_722 = "height_720_1280_722";
		public static final String height_720_1280_723 = "height_720_1280_723";
		public static final String height_720_1280_724 = "height_720_1280_724";
		public static final String height_720_1280_725 = "height_720_1280_725";
		public static final String height_720_1280_726 = "height_720_1280_726";
		public static final String height_720_1280_727 = "height_720_1280_727";
		public static final String height_720_1280_728 = "height_720_1280_728";
		public static final String height_720_1280_729 = "height_720_1280_729";
		public static final String height_720_1280_73 = "height_720_1280_73";
		public static final String height_720_1280_730 = "height_720_1280_730";
		public static final String height_720_1280_731 = "height_720_1280_731";
		public static final String height_720_1280_732 = "height_720_1280_732";
		public static final String height_720_1280_733 = "height_720_1280_733";
		public static final String height_720_1280_734 = "height_720_1280_734";
		public static final String height_720_1280_735 = "height_720_1280_735";
		public static final String height_720_1280_736 = "height_720_1280_736";
		public static final String height_720_1280_737 = "height_720_1280_737";
		public static final String height_720_1280_738 = "height_720_1280_738";
		public static final String height_720_1280_739 = "height_720_1280_739";
		public static final String height_720_1280_74 = "height_720_1280_74";
		public static final String height_720_1280_740 = "height_720_1280_740";
		public static final String height_720_1280_741 = "height_720_1280_741";
		public static final String height_720_1280_742 = "height_720_1280_742";
		public static final String height_720_1280_743 = "height_720_1280_743";
		public static final String height_720_1280_744 = "height_720_1280_744";
		public static final String height_720_1280_745 = "height_720_1280_745";
		public static final String height_720_1280_746 = "height_720_1280_746";
		public static final String height_720_1280_747 = "height_720_1280_747";
		public static final String height_720_1280_748 = "height_720_1280_748";
		public static final String height_720_1280_749 = "height_720_1280_749";
		public static final String height_720_1280_75 = "height_720_1280_75";
		public static final String height_720_1280_750 = "height_720_1280_750";
		public static final String height_720_1280_751 = "height_720_1280_751";
		public static final String height_720_1280_752 = "height_720_1280_752";
		public static final String height_720_1280_753 = "height_720_1280_753";
		public static final String height_720_1280_754 = "height_720_1280_754";
		public static final String height_720_1280_755 = "height_720_1280_755";
		public static final String height_720_1280_756 = "height_720_1280_756";
		public static final String height_720_1280_757 = "height_720_1280_757";
		public static final String height_720_1280_758 = "height_720_1280_758";
		public static final String height_720_1280_759 = "height_720_1280_759";
		public static final String height_720_1280_76 = "height_720_1280_76";
		public static final String height_720_1280_760 = "height_720_1280_760";
		public static final String height_720_1280_761 = "height_720_1280_761";
		public static final String height_720_1280_762 = "height_720_1280_762";
		public static final String height_720_1280_763 = "height_720_1280_763";
		public static final String height_720_1280_764 = "height_720_1280_764";
		public static final String height_720_1280_765 = "height_720_1280_765";
		public static final String height_720_1280_766 = "height_720_1280_766";
		public static final String height_720_1280_767 = "height_720_1280_767";
		public static final String height_720_1280_768 = "height_720_1280_768";
		public static final String height_720_1280_769 = "height_720_1280_769";
		public static final String height_720_1280_77 = "height_720_1280_77";
		public static final String height_720_1280_770 = "height_720_1280_770";
		public static final String height_720_1280_771 = "height_720_1280_771";
		public static final String height_720_1280_772 = "height_720_1280_772";
		public static final String height_720_1280_773 = "height_720_1280_773";
		public static final String height_720_1280_774 = "height_720_1280_774";
		public static final String height_720_1280_775 = "height_720_1280_775";
		public static final String height_720_1280_776 = "height_720_1280_776";
		public static final String height_720_1280_777 = "height_720_1280_777";
		public static final String height_720_1280_778 = "height_720_1280_778";
		public static final String height_720_1280_779 = "height_720_1280_779";
		public static final String height_720_1280_78 = "height_720_1280_78";
		public static final String height_720_1280_780 = "height_720_1280_780";
		public static final String height_720_1280_781 = "height_720_1280_781";
		public static final String height_720_1280_782 = "height_720_1280_782";
		public static final String height_720_1280_783 = "height_720_1280_783";
		public static final String height_720_1280_784 = "height_720_1280_784";
		public static final String height_720_1280_785 = "height_720_1280_785";
		public static final String height_720_1280_786 = "height_720_1280_786";
		public static final String height_720_1280_787 = "height_720_1280_787";
		public static final String height_720_1280_788 = "height_720_1280_788";
		public static final String height_720_1280_789 = "height_720_1280_789";
		public static final String height_720_1280_79 = "height_720_1280_79";
		public static final String height_720_1280_790 = "height_720_1280_790";
		public static final String height_720_1280_791 = "height_720_1280_791";
		public static final String height_720_1280_792 = "height_720_1280_792";
		public static final String height_720_1280_793 = "height_720_1280_793";
		public static final String height_720_1280_794 = "height_720_1280_794";
		public static final String height_720_1280_795 = "height_720_1280_795";
		public static final String height_720_1280_796 = "height_720_1280_796";
		public static final String height_720_1280_797 = "height_720_1280_797";
		public static final String height_720_1280_798 = "height_720_1280_798";
		public static final String height_720_1280_799 = "height_720_1280_799";
		/**
		 * Same rule as for 7. "799" < "8" on the first digit, and "8" < "80" because it is a
		 * prefix.
		 */
		public static final String height_720_1280_8 = "height_720_1280_8";
		public static final String height_720_1280_80 = "height_720_1280_80";
		public static final String height_720_1280_800 = "height_720_1280_800";
		public static final String height_720_1280_801 = "height_720_1280_801";
		public static final String height_720_1280_802 = "height_720_1280_802";
		public static final String height_720_1280_803 = "height_720_1280_803";
		public static final String height_720_1280_804 = "height_720_1280_804";
		public static final String height_720_1280_805 = "height_720_1280_805";
		public static final String height_720_1280_806 = "height_720_1280_806";
		public static final String height_720_1280_807 = "height_720_1280_807";
		public static final String height_720_1280_808 = "height_720_1280_808";
		public static final String height_720_1280_809 = "height_720_1280_809";
		public static final String height_720_1280_81 = "height_720_1280_81";
		public static final String height_720_1280_810 = "height_720_1280_810";
		public static final String height_720_1280_811 = "height_720_1280_811";
		public static final String height_720_1280_812 = "height_720_1280_812";
		public static final String height_720_1280_813 = "height_720_1280_813";
		public static final String height_720_1280_814 = "height_720_1280_814";
		public static final String height_720_1280_815 = "height_720_1280_815";
		public static final String height_720_1280_816 = "height_720_1280_816";
		public static final String height_720_1280_817 = "height_720_1280_817";
		public static final String height_720_1280_818 = "height_720_1280_818";
		public static final String height_720_1280_819 = "height_720_1280_819";
		public static final String height_720_1280_82 = "height_720_1280_82";
		public static final String height_720_1280_820 = "height_720_1280_820";
		public static final String height_720_1280_821 = "height_720_1280_821";
		public static final String height_720_1280_822 = "height_720_1280_822";
		public static final String height_720_1280_823 = "height_720_1280_823";
		public static final String height_720_1280_824 = "height_720_1280_824";
		public static final String height_720_1280_825 = "height_720_1280_825";
		public static final String height_720_1280_826 = "height_720_1280_826";
		public static final String height_720_1280_827 = "height_720_1280_827";
		public static final String height_720_1280_828 = "height_720_1280_828";
		public static final String height_720_1280_829 = "height_720_1280_829";
		public static final String height_720_1280_83 = "height_720_1280_83";
		public static final String height_720_1280_830 = "height_720_1280_830";
		public static final String height_720_1280_831 = "height_720_1280_831";
		public static final String height_720_1280_832 = "height_720_1280_832";
		public static final String height_720_1280_833 = "height_720_1280_833";
		public static final String height_720_1280_834 = "height_720_1280_834";
		public static final String height_720_1280_835 = "height_720_1280_835";
		public static final String height_720_1280_836 = "height_720_1280_836";
		public static final String height_720_1280_837 = "height_720_1280_837";
		public static final String height_720_1280_838 = "height_720_1280_838";
		public static final String height_720_1280_839 = "height_720_1280_839";
		public static final String height_720_1280_84 = "height_720_1280_84";
		public static final String height_720_1280_840 = "height_720_1280_840";
		public static final String height_720_1280_841 = "height_720_1280_841";
		public static final String height_720_1280_842 = "height_720_1280_842";
		public static final String height_720_1280_843 = "height_720_1280_843";
		public static final String height_720_1280_844 = "height_720_1280_844";
		public static final String height_720_1280_845 = "height_720_1280_845";
		public static final String height_720_1280_846 = "height_720_1280_846";
		public static final String height_720_1280_847 = "height_720_1280_847";
		public static final String height_720_1280_848 = "height_720_1280_848";
		public static final String height_720_1280_849 = "height_720_1280_849";
		public static final String height_720_1280_85 = "height_720_1280_85";
		public static final String height_720_1280_850 = "height_720_1280_850";
		public static final String height_720_1280_851 = "height_720_1280_851";
		public static final String height_720_1280_852 = "height_720_1280_852";
		public static final String height_720_1280_853 = "height_720_1280_853";
		public static final String height_720_1280_854 = "height_720_1280_854";
		public static final String height_720_1280_855 = "height_720_1280_855";
		public static final String height_720_1280_856 = "height_720_1280_856";
		public static final String height_720_1280_857 = "height_720_1280_857";
		public static final String height_720_1280_858 = "height_720_1280_858";
		public static final String height_720_1280_859 = "height_720_1280_859";
		public static final String height_720_1280_86 = "height_720_1280_86";
		public static final String height_720_1280_860 = "height_720_1280_860";
		public static final String height_720_1280_861 = "height_720_1280_861";
		public static final String height_720_1280_862 = "height_720_1280_862";
		public static final String height_720_1280_863 = "height_720_1280_863";
		public static final String height_720_1280_864 = "height_720_1280_864";
		public static final String height_720_1280_865 = "height_720_1280_865";
		public static final String height_720_1280_866 = "height_720_1280_866";
		public static final String height_720_1280_867 = "height_720_1280_867";
		public static final String height_720_1280_868 = "height_720_1280_868";
		public static final String height_720_1280_869 = "height_720_1280_869";
		public static final String height_720_1280_87 = "height_720_1280_87";
		public static final String height_720_1280_870 = "height_720_1280_870";
		public static final String height_720_1280_871 = "height_720_1280_871";
		public static final String height_720_1280_872 = "height_720_1280_872";
		public static final String height_720_1280_873 = "height_720_1280_873";
		public static final String height_720_1280_874 = "height_720_1280_874";
		public static final String height_720_1280_875 = "height_720_1280_875";
		public static final String height_720_1280_876 = "height_720_1280_876";
		public static final String height_720_1280_877 = "height_720_1280_877";
		public static final String height_720_1280_878 = "height_720_1280_878";
		public static final String height_720_1280_879 = "height_720_1280_879";
		public static final String height_720_1280_88 = "height_720_1280_88";
		public static final String height_720_1280_880 = "height_720_1280_880";
		public static final String height_720_1280_881 = "height_720_1280_881";
		public static final String height_720_1280_882 = "height_720_1280_882";
		public static final String height_720_1280_883 = "height_720_1280_883";
		public static final String height_720_1280_884 = "height_720_1280_884";
		public static final String height_720_1280_885 = "height_720_1280_885";
		public static final String height_720_1280_886 = "height_720_1280_886";
		public static final String height_720_1280_887 = "height_720_1280_887";
		public static final String height_720_1280_888 = "height_720_1280_888";
		public static final String height_720_1280_889 = "height_720_1280_889";
		public static final String height_720_1280_89 = "height_720_1280_89";
		public static final String height_720_1280_890 = "height_720_1280_890";
		public static final String height_720_1280_891 = "height_720_1280_891";
		public static final String height_720_1280_892 = "height_720_1280_892";
		public static final String height_720_1280_893 = "height_720_1280_893";
		public static final String height_720_1280_894 = "height_720_1280_894";
		public static final String height_720_1280_895 = "height_720_1280_895";
		public static final String height_720_1280_896 = "height_720_1280_896";
		public static final String height_720_1280_897 = "height_720_1280_897";
		public static final String height_720_1280_898 = "height_720_1280_898";
		public static final String height_720_1280_899 = "height_720_1280_899";
		/**
		 * Same rule again. "899" < "9" on the first digit, and "9" < "90" < "900". The two-digit
		 * 90 comes before the three-digit 900 for the same prefix reason.
		 */
		public static final String height_720_1280_9 = "height_720_1280_9";
		public static final String height_720_1280_90 = "height_720_1280_90";
		public static final String height_720_1280_900 = "height_720_1280_900";
		public static final String height_720_1280_901 = "height_720_1280_901";
		public static final String height_720_1280_902 = "height_720_1280_902";
		public static final String height_720_1280_903 = "height_720_1280_903";
		public static final String height_720_1280_904 = "height_720_1280_904";
		public static final String height_720_1280_905 = "height_720_1280_905";
		public static final String height_720_1280_906 = "height_720_1280_906";
		public static final String height_720_1280_907 = "height_720_1280_907";
		public static final String height_720_1280_908 = "height_720_1280_908";
		public static final String height_720_1280_909 = "height_720_1280_909";
		public static final String height_720_1280_91 = "height_720_1280_91";
		public static final String height_720_1280_910 = "height_720_1280_910";
		public static final String height_720_1280_911 = "height_720_1280_911";
		public static final String height_720_1280_912 = "height_720_1280_912";
		public static final String height_720_1280_913 = "height_720_1280_913";
		public static final String height_720_1280_914 = "height_720_1280_914";
		public static final String height_720_1280_915 = "height_720_1280_915";
		public static final String height_720_1280_916 = "height_720_1280_916";
		public static final String height_720_1280_917 = "height_720_1280_917";
		public static final String height_720_1280_918 = "height_720_1280_918";
		public static final String height_720_1280_919 = "height_720_1280_919";
		public static final String height_720_1280_92 = "height_720_1280_92";
		public static final String height_720_1280_920 = "height_720_1280_920";
		public static final String height_720_1280_921 = "height_720_1280_921";
		public static final String height_720_1280_922 = "height_720_1280_922";
		public static final String height_720_1280_923 = "height_720_1280_923";
		public static final String height_720_1280_924 = "height_720_1280_924";
		public static final String height_720_1280_925 = "height_720_1280_925";
		public static final String height_720_1280_926 = "height_720_1280_926";
		public static final String height_720_1280_927 = "height_720_1280_927";
		public static final String height_720_1280_928 = "height_720_1280_928";
		public static final String height_720_1280_929 = "height_720_1280_929";
		public static final String height_720_1280_93 = "height_720_1280_93";
		public static final String height_720_1280_930 = "height_720_1280_930";
		public static final String height_720_1280_931 = "height_720_1280_931";
		public static final String height_720_1280_932 = "height_720_1280_932";
		public static final String height_720_1280_933 = "height_720_1280_933";
		public static final String height_720_1280_934 = "height_720_1280_934";
		public static final String height_720_1280_935 = "height_720_1280_935";
		public static final String height_720_1280_936 = "height_720_1280_936";
		public static final String height_720_1280_937 = "height_720_1280_937";
		public static final String height_720_1280_938 = "height_720_1280_938";
		public static final String height_720_1280_939 = "height_720_1280_939";
		public static final String height_720_1280_94 = "height_720_1280_94";
		public static final String height_720_1280_940 = "height_720_1280_940";
		public static final String height_720_1280_941 = "height_720_1280_941";
		public static final String height_720_1280_942 = "height_720_1280_942";
		public static final String height_720_1280_943 = "height_720_1280_943";
		public static final String height_720_1280_944 = "height_720_1280_944";
		public static final String height_720_1280_945 = "height_720_1280_945";
		public static final String height_720_1280_946 = "height_720_1280_946";
		public static final String height_720_1280_947 = "height_720_1280_947";
		public static final String height_720_1280_948 = "height_720_1280_948";
		public static final String height_720_1280_949 = "height_720_1280_949";
		public static final String height_720_1280_95 = "height_720_1280_95";
		public static final String height_720_1280_950 = "height_720_1280_950";
		public static final String height_720_1280_951 = "height_720_1280_951";
		public static final String height_720_1280_952 = "height_720_1280_952";
		public static final String height_720_1280_953 = "height_720_1280_953";
		public static final String height_720_1280_954 = "height_720_1280_954";
		public static final String height_720_1280_955 = "height_720_1280_955";
		public static final String height_720_1280_956 = "height_720_1280_956";
		public static final String height_720_1280_957 = "height_720_1280_957";
		public static final String height_720_1280_958 = "height_720_1280_958";
		public static final String height_720_1280_959 = "height_720_1280_959";
		public static final String height_720_1280_96 = "height_720_1280_96";
		public static final String height_720_1280_960 = "height_720_1280_960";
		public static final String height_720_1280_961 = "height_720_1280_961";
		public static final String height_720_1280_962 = "height_720_1280_962";
		public static final String height_720_1280_963 = "height_720_1280_963";
		public static final String height_720_1280_964 = "height_720_1280_964";
		public static final String height_720_1280_965 = "height_720_1280_965";
		public static final String height_720_1280_966 = "height_720_1280_966";
		public static final String height_720_1280_967 = "height_720_1280_967";
		public static final String height_720_1280_968 = "height_720_1280_968";
		public static final String height_720_1280_969 = "height_720_1280_969";
		public static final String height_720_1280_97 = "height_720_1280_97";
		public static final String height_720_1280_970 = "height_720_1280_970";
		public static final String height_720_1280_971 = "height_720_1280_971";
		public static final String height_720_1280_972 = "height_720_1280_972";
		public static final String height_720_1280_973 = "height_720_1280_973";
		public static final String height_720_1280_974 = "height_720_1280_974";
		public static final String height_720_1280_975 = "height_720_1280_975";
		public static final String height_720_1280_976 = "height_720_1280_976";
		public static final String height_720_1280_977 = "height_720_1280_977";
		public static final String height_720_1280_978 = "height_720_1280_978";
		public static final String height_720_1280_979 = "height_720_1280_979";
		public static final String height_720_1280_98 = "height_720_1280_98";
		public static final String height_720_1280_980 = "height_720_1280_980";
		public static final String height_720_1280_981 = "height_720_1280_981";
		public static final String height_720_1280_982 = "height_720_1280_982";
		public static final String height_720_1280_983 = "height_720_1280_983";
		public static final String height_720_1280_984 = "height_720_1280_984";
		public static final String height_720_1280_985 = "height_720_1280_985";
		public static final String height_720_1280_986 = "height_720_1280_986";
		public static final String height_720_1280_987 = "height_720_1280_987";
		public static final String height_720_1280_988 = "height_720_1280_988";
		public static final String height_720_1280_989 = "height_720_1280_989";
		/**
		 * The last two-digit entry, 99, sits between 989 and 990. "989" < "99" because '8' < '9'
		 * at the second character, and "99" < "990" as a prefix.
		 */
		public static final String height_720_1280_99 = "height_720_1280_99";
		public static final String height_720_1280_990 = "height_720_1280_990";
		public static final String height_720_1280_991 = "height_720_1280_991";
		public static final String height_720_1280_992 = "height_720_1280_992";
		public static final String height_720_1280_993 = "height_720_1280_993";
		public static final String height_720_1280_994 = "height_720_1280_994";
		public static final String height_720_1280_995 = "height_720_1280_995";
		public static final String height_720_1280_996 = "height_720_1280_996";
		public static final String height_720_1280_997 = "height_720_1280_997";
		public static final String height_720_1280_998 = "height_720_1280_998";
		/**
		 * 999 is the highest suffix in this run. Anything with a longer suffix, such as 1000,
		 * would sort after "1" and "10" and before "2" under string order. It would not go here.
		 */
		public static final String height_720_1280_999 = "height_720_1280_999";
		/**
		 * This name leaves the height_720_1280_ pattern but still follows the string order.
		 * "highlight..." sorts after every "height..." entry because the second characters compare
		 * as 'e' < 'i'. Field names must be unique within the class, or it will not compile. Equal
		 * values under two different names do compile, so only care keeps the values unique.
		 */
		public static final String highlight_alpha_material_colored = "highlight_alpha_material_colored";
	}

}
