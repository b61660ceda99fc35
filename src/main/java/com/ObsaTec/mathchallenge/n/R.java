package com.ObsaTec.mathchallenge.n;

/**
 * Class containing references to application resources (drawable, layout, string, etc).
 */
public final class R {

  private R() {}

  public static final class array {
    public static int com_google_android_gms_fonts_certs = 2130903040;

    public static int com_google_android_gms_fonts_certs_dev = 2130903041;

    public static int com_google_android_gms_fonts_certs_prod = 2130903042;

    public static int preloaded_fonts = 2130903043;

    private array() {}
  }

  public static final class color {
    public static int black = 2131099681;

    public static int ic_launcher_background = 2131099759;

    public static int white = 2131100609;

    private color() {}
  }

  public static final class drawable {
    public static int div1 = 2131230879;

    public static int div10 = 2131230880;

    public static int div2 = 2131230881;

    public static int div3 = 2131230882;

    public static int div4 = 2131230883;

    public static int div5 = 2131230884;

    public static int div6 = 2131230885;

    public static int div7 = 2131230886;

    public static int div8 = 2131230887;

    public static int div9 = 2131230888;

    public static int ic_arrow_back = 2131230891;

    public static int ic_launcher_background = 2131230904;

    public static int ic_launcher_foreground = 2131230905;

    public static int icon = 2131230915;

    public static int logo = 2131230917;

    public static int luckio_button_bg = 2131230918;

    public static int luckio_logo = 2131230919;

    public static int mult1 = 2131230979;

    public static int mult10 = 2131230980;

    public static int mult2 = 2131230981;

    public static int mult3 = 2131230982;

    public static int mult4 = 2131230983;

    public static int mult5 = 2131230984;

    public static int mult6 = 2131230985;

    public static int mult7 = 2131230986;

    public static int mult8 = 2131230987;

    public static int mult9 = 2131230988;

    public static int soma1 = 2131231005;

    public static int soma10 = 2131231006;

    public static int soma2 = 2131231007;

    public static int soma3 = 2131231008;

    public static int soma4 = 2131231009;

    public static int soma5 = 2131231010;

    public static int soma6 = 2131231011;

    public static int soma7 = 2131231012;

    public static int soma8 = 2131231013;

    public static int soma9 = 2131231014;

    public static int splash_background = 2131231015;

    public static int sub10 = 2131231016;

    public static int sub11 = 2131231017;

    public static int sub2 = 2131231018;

    public static int sub3 = 2131231019;

    public static int sub4 = 2131231020;

    public static int sub5 = 2131231021;

    public static int sub6 = 2131231022;

    public static int sub7 = 2131231023;

    public static int sub8 = 2131231024;

    public static int sub9 = 2131231025;

    private drawable() {}
  }

  public static final class font {
    public static int black_ops_one = 2131296256;

    private font() {}
  }

  public static final class id {
    public static int acertosTextView = 2131361841;

    public static int adView = 2131361864;

    public static int bestScoreTextView = 2131361895;

    public static int blitzBtn = 2131361896;

    public static int blitzEndOverlay = 2131361897;

    public static int blitzTimerTextView = 2131361898;

    public static int btnCollect = 2131361910;

    public static int btnLogin = 2131361911;

    public static int btnRegister = 2131361912;

    public static int buttonDivisao = 2131361913;

    public static int buttonExitTips = 2131361914;

    public static int buttonMultiplicacao = 2131361915;

    public static int buttonNext = 2131361916;

    public static int buttonPrevious = 2131361918;

    public static int buttonSoma = 2131361919;

    public static int buttonSubtracao = 2131361920;

    public static int buttonTips = 2131361921;

    public static int chaBtn = 2131361931;

    public static int creditsMainTextView = 2131361957;

    public static int emailEditText = 2131362000;

    public static int errosTextView = 2131362007;

    public static int finalScoreLabel = 2131362017;

    public static int finalScoreTextView = 2131362018;

    public static int gameOverButtonsLayout = 2131362031;

    public static int gameOverOverlay = 2131362032;

    public static int gameOverTitle = 2131362033;

    public static int guideline_center = 2131362042;

    public static int guideline_left = 2131362043;

    public static int guideline_right = 2131362044;

    public static int imageSwitcher = 2131362061;

    public static int imageView4 = 2131362062;

    public static int lastWinnerBanner = 2131362074;

    public static int lastWinnerMarquee = 2131362075;

    public static int loadingProgressBar = 2131362086;

    public static int lobbyIcon = 2131362087;

    public static int lobbyTimerTextView = 2131362088;

    public static int lobbyTitle = 2131362089;

    public static int logoImageView = 2131362090;

    public static int logoOperacoes = 2131362091;

    public static int logoutBtn = 2131362092;

    public static int luckioBtn = 2131362093;

    public static int main = 2131362095;

    public static int navigationButtonsLayout = 2131362154;

    public static int nicknameEditText = 2131362168;

    public static int nicknameMainTextView = 2131362169;

    public static int nivelTextView = 2131362170;

    public static int numero1TextView = 2131362179;

    public static int numero2TextView = 2131362180;

    public static int operacoesLayout = 2131362204;

    public static int operadorTextView = 2131362205;

    public static int operationButtonsLayout = 2131362206;

    public static int passwordEditText = 2131362216;

    public static int praBtn = 2131362225;

    public static int prizeInfo = 2131362227;

    public static int questionTimerTextView = 2131362230;

    public static int rankingContainer = 2131362232;

    public static int rankingScrollView = 2131362233;

    public static int rankingTitleLabel = 2131362234;

    public static int respostaEditText = 2131362238;

    public static int retryBtn = 2131362240;

    public static int scoreLayout = 2131362252;

    public static int shareBtn = 2131362272;

    public static int startBlitzBtn = 2131362302;

    public static int statusTextView = 2131362309;

    public static int textView = 2131362336;

    public static int titlePractice = 2131362349;

    public static int totalTimeTextView = 2131362355;

    public static int voltarBtn = 2131362383;

    public static int welcomeTextView = 2131362384;

    public static int winnerMessage = 2131362387;

    private id() {}
  }

  public static final class layout {
    public static int activity_blitz_challenge = 2131558428;

    public static int activity_blitz_lobby = 2131558429;

    public static int activity_challenge = 2131558430;

    public static int activity_game_over = 2131558431;

    public static int activity_main = 2131558432;

    public static int activity_nickname = 2131558433;

    public static int activity_practice = 2131558434;

    public static int activity_tips = 2131558435;

    public static int dialog_winner_blitz = 2131558455;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131689472;

    public static int ic_launcher_foreground = 2131689473;

    public static int ic_launcher_round = 2131689474;

    private mipmap() {}
  }

  public static final class raw {
    public static int exit = 2131820544;

    public static int musica_blitz = 2131820546;

    public static int newl = 2131820547;

    public static int som_acerto = 2131820548;

    public static int som_erro = 2131820549;

    public static int win_sound = 2131820550;

    private raw() {}
  }

  public static final class string {
    public static int acertos_placar = 2131886107;

    public static int app_name = 2131886109;

    public static int banner_ad_unit_id = 2131886111;

    public static int blitz_description = 2131886112;

    public static int blitz_label = 2131886113;

    public static int blitz_title = 2131886114;

    public static int challenge_label = 2131886127;

    public static int compartilhar_button = 2131886150;

    public static int compartilhar_usando = 2131886151;

    public static int dicas_label = 2131886153;

    public static int erros_placar = 2131886156;

    public static int fim_blitz = 2131886164;

    public static int game_over_title = 2131886165;

    public static int gcm_defaultSenderId = 2131886166;

    public static int google_api_key = 2131886167;

    public static int google_app_id = 2131886168;

    public static int google_crash_reporting_api_key = 2131886169;

    public static int google_storage_bucket = 2131886170;

    public static int interstitial_ad_unit_id = 2131886173;

    public static int logo_com_operacoes_matematicas = 2131886175;

    public static int modo_misto = 2131886215;

    public static int nivel_placar = 2131886287;

    public static int practice_label = 2131886304;

    public static int project_id = 2131886305;

    public static int resposta_hint = 2131886306;

    public static int selecione_a_operacao = 2131886318;

    public static int share_message = 2131886319;

    public static int sua_pontuacao_label = 2131886323;

    public static int tempo_placar = 2131886324;

    public static int tempo_restante = 2131886325;

    public static int tentar_novamente_button = 2131886326;

    public static int voltar_button = 2131886327;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_MathChallenge = 2131951735;

    public static int Theme_App_Starting = 2131952215;

    public static int Theme_MathChallenge = 2131952322;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 2132082688;

    public static int data_extraction_rules = 2132082689;

    public static int network_security_config = 2132082696;

    private xml() {}
  }
}
