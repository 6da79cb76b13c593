package ru.cyvavo.android.video;

public final class R {

    public static final class anim {
        public static final int disappear = 2130968576;
        public static final int grow_from_bottom = 2130968577;
        public static final int grow_from_bottomleft_to_topright = 2130968578;
        public static final int grow_from_bottomright_to_topleft = 2130968579;
        public static final int grow_from_top = 2130968580;
        public static final int grow_from_topleft_to_bottomright = 2130968581;
        public static final int grow_from_topright_to_bottomleft = 2130968582;
        public static final int pump_bottom = 2130968583;
        public static final int pump_top = 2130968584;
        public static final int rail = 2130968585;
        public static final int shrink_from_bottom = 2130968586;
        public static final int shrink_from_bottomleft_to_topright = 2130968587;
        public static final int shrink_from_bottomright_to_topleft = 2130968588;
        public static final int shrink_from_top = 2130968589;
        public static final int shrink_from_topleft_to_bottomright = 2130968590;
        public static final int shrink_from_topright_to_bottomleft = 2130968591;
    }

    public static final class drawable {
        public static final int ads = 2130837504;
        public static final int ads_selector = 2130837505;
        public static final int back1 = 2130837509;
        public static final int brightness_down = 2130837515;
        public static final int brightness_up = 2130837516;
        public static final int close_ad = 2130837519;
        public static final int download5 = 2130837560;
        public static final int forward = 2130837568;
        public static final int full_screen = 2130837569;
        public static final int full_screen_tab = 2130837570;
        public static final int icon = 2130837575;
        public static final int labelback = 2130837583;
        public static final int level_bas = 2130837584;
        public static final int menu_eraser = 2130837589;
        public static final int menu_info = 2130837590;
        public static final int menu_ok = 2130837591;
        public static final int menu_search = 2130837592;
        public static final int menu_up_arrow = 2130837593;
        public static final int middil_bar = 2130837594;
        public static final int mute = 2130837597;
        public static final int my_seek_thumb = 2130837599;
        public static final int next = 2130837602;
        public static final int next_tab = 2130837603;
        public static final int part_now = 2130837607;
        public static final int pause = 2130837610;
        public static final int pause_tab = 2130837611;
        public static final int play = 2130837612;
        public static final int play_tab = 2130837614;
        public static final int pre = 2130837618;
        public static final int pre_tab = 2130837619;
        public static final int progress_back = 2130837620;
        public static final int progress_horizontal = 2130837621;
        public static final int progress_indeterminate_horizontal = 2130837622;
        public static final int progress_shape = 2130837623;
        public static final int progressbar_indeterminate1 = 2130837625;
        public static final int progressbar_indeterminate2 = 2130837626;
        public static final int progressbar_indeterminate3 = 2130837627;
        public static final int related_playlist = 2130837631;
        public static final int seekbar_back = 2130837645;
        public static final int seekbar_buffer = 2130837646;
        public static final int seekbar_played = 2130837647;
        public static final int seekbar_thumb = 2130837648;
        public static final int seekbar_total = 2130837649;
        public static final int seekthumb_active = 2130837650;
        public static final int seekthumb_hover = 2130837651;
        public static final int seekthumb_normal = 2130837652;
        public static final int seekthumb_onpress = 2130837653;
        public static final int share = 2130837654;
        public static final int share_tab = 2130837655;
        public static final int threeg = 2130837663;
        public static final int thumb = 2130837664;
        public static final int thumb_background = 2130837665;
        public static final int top_bar = 2130837667;
        public static final int twog = 2130837672;
        public static final int up_down = 2130837674;
        public static final int vertbar = 2130837677;
        public static final int vertbar1 = 2130837678;
        public static final int vertbar10 = 2130837679;
        public static final int vertbar2 = 2130837680;
        public static final int vertbar3 = 2130837681;
        public static final int vertbar4 = 2130837682;
        public static final int vertbar5 = 2130837683;
        public static final int vertbar6 = 2130837684;
        public static final int vertbar7 = 2130837685;
        public static final int vertbar8 = 2130837686;
        public static final int vertbar9 = 2130837687;
        public static final int video_quality = 2130837691;
        public static final int vol_up = 2130837692;
        public static final int volthumb_active = 2130837693;
        public static final int volthumb_hover = 2130837694;
        public static final int volthumb_normal = 2130837695;
        public static final int volthumb_onpress = 2130837696;
        public static final int wifi = 2130837697;
    }

    public static final class layout {
        public static final int addialog = 2130903042;
        public static final int controller = 2130903063;
        public static final int dialog = 2130903064;
        public static final int fullscreen = 2130903071;
        public static final int media_controller = 2130903078;
        public static final int media_controller2 = 2130903079;
        public static final int media_controller_tab = 2130903080;
        public static final int media_controller_video_blog = 2130903081;
    }

    public static final class string {
        public static final int VideoView_error_button = 2131165214;
        public static final int VideoView_error_text_invalid_progressive_playback = 2131165212;
        public static final int VideoView_error_text_unknown = 2131165213;
        public static final int VideoView_error_title = 2131165211;
        public static final int app_name = 2131165210;
        public static final int channelName = 2131165216;
        public static final int hd = 2131165219;
        public static final int threeG = 2131165218;
        public static final int twoG = 2131165217;
        public static final int videoQuality = 2131165215;
    }

    public static final class style {
        public static final int Animations = 2131230749;
        public static final int Animations_PopDownMenu = 2131230744;
        public static final int Animations_PopDownMenu_Center = 2131230745;
        public static final int Animations_PopDownMenu_Left = 2131230746;
        public static final int Animations_PopDownMenu_Reflect = 2131230748;
        public static final int Animations_PopDownMenu_Right = 2131230747;
        public static final int Animations_PopUpMenu = 2131230750;
        public static final int Animations_PopUpMenu_Center = 2131230751;
        public static final int Animations_PopUpMenu_Left = 2131230752;
        public static final int Animations_PopUpMenu_Reflect = 2131230754;
        public static final int Animations_PopUpMenu_Right = 2131230753;
        public static final int SeekBarHorizontal = 2131230742;
        public static final int SeekBarVertical = 2131230743;
        public static final int ThumbButton = 2131230741;
        public static final int bannerAd = 2131230735;
        public static final int brightnessDown = 2131230724;
        public static final int brightnessUp = 2131230740;
        public static final int full_screen = 2131230732;
        public static final int full_screen_tab = 2131230733;
        public static final int mute = 2131230722;
        public static final int next = 2131230728;
        public static final int next_tab = 2131230729;
        public static final int pause = 2131230726;
        public static final int pause_tab = 2131230727;
        public static final int play = 2131230725;
        public static final int pre = 2131230730;
        public static final int pre_tab = 2131230731;
        public static final int relatedPlaylist = 2131230737;
        public static final int share = 2131230738;
        public static final int share_tab = 2131230739;
        public static final int up_down = 2131230736;
        public static final int videoQuality = 2131230734;
        public static final int volumeUp = 2131230723;
    }

    public static final class id {
        public static final int bannerAd = 2131427350;
        public static final int brightnessBar = 2131427410;
        public static final int brightnessDown = 2131427411;
        public static final int brightnessLabel = 2131427403;
        public static final int brightnessLevel = 2131427488;
        public static final int brightnessUp = 2131427409;
        public static final int brightnessView = 2131427408;
        public static final int buttom_bar = 2131427407;
        public static final int channel_name = 2131427404;
        public static final int closeAd = 2131427347;
        public static final int download1 = 2131427489;
        public static final int full_screen = 2131427419;
        public static final int hdLayout = 2131427426;
        public static final int hdStream = 2131427427;
        public static final int mediacontroller_progress = 2131427486;
        public static final int middleBar = 2131427406;
        public static final int mute = 2131427415;
        public static final int next = 2131427490;
        public static final int pause = 2131427416;
        public static final int popup_element = 2131427346;
        public static final int pre = 2131427491;
        public static final int relatedPlaylist = 2131427405;
        public static final int relativeLayout = 2131427484;
        public static final int seekBar = 2131427487;
        public static final int seekProgresslayout = 2131427485;
        public static final int share = 2131427417;
        public static final int threeGstream = 2131427425;
        public static final int threegLayout = 2131427424;
        public static final int topBar = 2131427334;
        public static final int twoGstream = 2131427423;
        public static final int twogLayout = 2131427422;
        public static final int videoContainer = 2131427466;
        public static final int videoList = 2131427493;
        public static final int videoQuality = 2131427418;
        public static final int volumeBar = 2131427414;
        public static final int volumeUp = 2131427413;
        public static final int volumeView = 2131427412;
        public static final int vo = 2131427492;
    }
}
