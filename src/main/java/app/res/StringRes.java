/*
 * Holds the string resource ids that screens and dialogs read, as mutable static ints in an
 * abstract class that is never instantiated. Each field copies its id from R.string when the class
 * is first loaded. A field holds only the id, not the text, so a reader still resolves the text
 * through a Context or Resources. Because the fields are not final, they are not constant
 * expressions. They cannot serve as switch case labels or annotation values, and every read goes
 * to the field at run time.
 */
package app.res;

/**
 * Same pattern as DrawableIds: the strings the screens and dialogs read through this table. Non-final static ints.
 */
public abstract class StringRes {
    /**
     * Entries are kept in ASCII order of the resource name, where '_' sorts before letters (so
     * tip_title_log_off precedes tip_title_logout), which gives a new entry exactly one place.
     */
    public static int add_suggest_success = R.string.add_suggest_success;
    public static int code_format_incorrect = R.string.code_format_incorrect;
    public static int commit_success = R.string.commit_success;
    public static int desc_city_address = R.string.desc_city_address;
    public static int desc_exam_subject = R.string.desc_exam_subject;
    /**
     * di_identify_info and di_identify_info_desc are two separate resources; the second is not
     * derived from the first.
     */
    public static int di_identify_info = R.string.di_identify_info;
    public static int di_identify_info_desc = R.string.di_identify_info_desc;
    public static int douyin = R.string.douyin;
    public static int edit = R.string.edit;
    public static int exam_day_stub = R.string.exam_day_stub;
    public static int exam_start_time = R.string.exam_start_time;
    public static int finish = R.string.finish;
    public static int hint_input_code = R.string.hint_input_code;
    public static int hint_input_phone = R.string.hint_input_phone;
    public static int hint_read_user_agreement = R.string.hint_read_user_agreement;
    public static int kuaishou = R.string.kuaishou;
    public static int login_success = R.string.login_success;
    public static int material_url_hint = R.string.material_url_hint;
    public static int mine_activity = R.string.mine_activity;
    public static int modify_success = R.string.modify_success;
    public static int news_and_information = R.string.news_and_information;
    public static int news_link_stub = R.string.news_link_stub;
    public static int news_source_stub = R.string.news_source_stub;
    public static int phone_format_incorrect = R.string.phone_format_incorrect;
    public static int please_input = R.string.please_input;
    public static int please_input_correct_url = R.string.please_input_correct_url;
    public static int please_input_nickname = R.string.please_input_nickname;
    public static int please_input_search_content = R.string.please_input_search_content;
    public static int please_login = R.string.please_login;
    public static int please_select_pdf_file = R.string.please_select_pdf_file;
    public static int please_upload_homepage_screenshot = R.string.please_upload_homepage_screenshot;
    public static int question_bank_exercise = R.string.question_bank_exercise;
    public static int remove_incorrect_question = R.string.remove_incorrect_question;
    /**
     * Like every field here, second is a resource id, not a number of seconds.
     */
    public static int second = R.string.second;
    /**
     * send_sms_code and send_sms_code_success are separate ids, so the label and its confirmation
     * can be changed independently.
     */
    public static int send_sms_code = R.string.send_sms_code;
    public static int send_sms_code_success = R.string.send_sms_code_success;
    public static int simulated_exam_room = R.string.simulated_exam_room;
    public static int subject_finish_progress = R.string.subject_finish_progress;
    public static int syllabus = R.string.syllabus;
    public static int tip_content_log_off = R.string.tip_content_log_off;
    public static int tip_new_user_info = R.string.tip_new_user_info;
    public static int tip_suggest = R.string.tip_suggest;
    public static int tip_title_log_off = R.string.tip_title_log_off;
    public static int tip_title_logout = R.string.tip_title_logout;
    public static int title_city_address = R.string.title_city_address;
    public static int title_exam_subject = R.string.title_exam_subject;
    public static int upload_failed = R.string.upload_failed;
    public static int upload_success = R.string.upload_success;
    public static int uploading = R.string.uploading;
    /**
     * version_name is a string resource like the rest, so its text comes from the resource files
     * rather than from the package's own version.
     */
    public static int version_name = R.string.version_name;
    public static int weibo = R.string.weibo;
    public static int wrong_question_collection = R.string.wrong_question_collection;
    public static int xiaohongshu = R.string.xiaohongshu;
}
