// Part of the stub backend API server, a stand-in for the app's real backend: it keeps its data in
// memory while it runs and computes every answer from its input. This file creates the server's
// seed data in code at start: exam subjects, resource categories and resources, news, exam rules
// and the documents they point at.
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Seed {
    record Named(int id, String name) {}
    record Subject(int id, String name, List<Named> children) {}
    record News(int id, String subject, LocalDate date, String title, String source, boolean hasLink) {}
    record SeedResource(String title, int categoryId, String file) {}

    /** Resource categories (category_id 1..7). */
    final List<Named> resourceCategories = List.of(
        new Named(1, "真题"), new Named(2, "教材"), new Named(3, "笔记"), new Named(4, "大纲"),
        new Named(5, "课件"), new Named(6, "试卷"), new Named(7, "其他"));

    /** Subjects and their sub-subjects; a sub-subject id (1..3) is an "exam category" id. */
    final List<Subject> subjects = List.of(
        new Subject(101, "教师资格证", List.of(new Named(1, "幼儿园教师资格"), new Named(2, "小学教师资格"))),
        new Subject(102, "教师招聘", List.of(new Named(3, "中学教师招聘"))));

    final List<SeedResource> resources = new ArrayList<>();
    final List<News> news = new ArrayList<>();
    /** Exam date of each exam category, counted from the start date so it stays ahead. */
    final Map<Integer, LocalDate> examDates = new LinkedHashMap<>();
    /** Documents served under files/, by name. */
    final Map<String, byte[]> files = new LinkedHashMap<>();

    Seed(LocalDate today) {
        String[][] resourceRows = {
            {"2023年下半年综合素质真题", "1"}, {"2024年上半年教育知识与能力真题", "1"},
            {"幼儿保教知识与能力教材", "2"}, {"小学综合素质精讲教材", "2"},
            {"教育学核心考点笔记", "3"}, {"心理学高频考点笔记", "3"}, {"教育法规速记笔记", "3"},
            {"幼儿园教师资格考试大纲", "4"}, {"小学教师资格考试大纲", "4"},
            {"结构化面试技巧课件", "5"}, {"试讲与答辩课件", "5"},
            {"综合素质全真模拟试卷一", "6"}, {"综合素质全真模拟试卷二", "6"},
            {"作文素材汇编", "7"}, {"备考时间规划表", "7"},
        };
        for (int i = 0; i < resourceRows.length; i++) {
            String file = "sample" + (i + 1) + ".pdf";
            resources.add(new SeedResource(resourceRows[i][0], Integer.parseInt(resourceRows[i][1]), file));
            files.put(file, Docs.pdf("CFLEDA sample resource " + (i + 1), "Category " + resourceRows[i][1]));
        }

        for (Subject subject : subjects) {
            for (Named exam : subject.children()) {
                LocalDate date = today.plusDays(30L + 30L * exam.id());
                examDates.put(exam.id(), date);
                files.put("outline" + exam.id() + ".pdf", Docs.pdf("Exam outline, category " + exam.id()));
                files.put("exam" + exam.id() + ".pdf",
                    Docs.pdf("Exam notice, category " + exam.id(), "Exam date " + date));
            }
        }
        files.put("avatar.png", Docs.png(48, 0x3F8CFF));
        files.put("exam/分享官活动方案.pdf", Docs.pdf("Share ambassador programme", "Share your study notes and earn rewards"));
        files.put("869/exam/activity.pdf", Docs.pdf("Activities", "Study together and earn rewards"));
        files.put("exam/rules/outline/jz.ksdg.pdf", Docs.pdf("Exam outline", "Teacher qualification exam"));

        String[] topics = {"报名时间公布", "考试大纲解读", "备考经验分享", "成绩查询通知", "面试流程说明", "政策变化提醒"};
        String[] sources = {"中国教育考试网", "省教育考试院", "", "考试中心", "教育部门户"};
        int id = 1;
        for (Subject subject : subjects) {
            for (int n = 0; n < 28; n++, id++) {
                String title = subject.name() + topics[n % topics.length] + "（第" + (28 - n) + "期）";
                news.add(new News(id, subject.name(), today.minusDays(2L * n), title,
                    sources[n % sources.length], n % 6 != 5));
            }
        }
        news.sort(Comparator.comparing(News::date).reversed().thenComparing(News::id));
    }

    Subject subjectNamed(String name) {
        return subjects.stream().filter(s -> s.name().equals(name)).findFirst().orElse(null);
    }

    boolean isResourceCategory(int id) {
        return resourceCategories.stream().anyMatch(c -> c.id() == id);
    }

    String examName(int categoryId) {
        for (Subject s : subjects)
            for (Named c : s.children()) if (c.id() == categoryId) return s.name() + " · " + c.name();
        return null;
    }

    static String summary(News n) {
        return n.date() + " 发布：关于“" + n.title() + "”的要点，请考生及时关注并做好准备。";
    }

    static String html(News n) {
        return "<h3>" + n.title() + "</h3><p>发布日期：" + n.date() + "</p><p>" + summary(n)
            + "</p><p>本文适用于" + n.subject() + "考试的考生。</p>";
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
            + "<body><h1>" + title + "</h1>" + body + "</body></html>";
    }
}
