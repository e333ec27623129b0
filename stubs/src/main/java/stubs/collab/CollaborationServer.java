/*
 * Stand-in for the collaboration server: the team-place server that the commerce server's collaboration adaptor
 * (QPAdaptor) drives over HTTP. It keeps places, their members and roles in memory.
 */
package stubs.collab;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * An HTTP server on 127.0.0.1 answering the six servlets that the adaptor posts to (the last part of the path names
 * the servlet): QPCreatePlaceServlet, QPAddMemberServlet, QPRemoveMemberServlet, QPUpdateMemberServlet,
 * QPGetPlaceTypesServlet and QPForceRemovePlaceServlet. A servlet answers the line "0" when it did its work, else
 * "1" and a line with the error text; the place types come one a line between markup lines. Every call must carry
 * the administrator's QPAdminId and QPAdminPassword. GET of "/" lists the places, GET of "/<place>" shows a place.
 * <p>
 * CollaborationServer &lt;port&gt; &lt;adminId&gt; &lt;adminPassword&gt; [placeType ...]
 */
public class CollaborationServer {

    private static final List<String> ROLES = Arrays.asList("manager", "author", "reader");

    private final String adminId;
    private final String adminPassword;
    private final List<String> placeTypes;
    /** place name -> {title, place type, owner} */
    private final Map<String, String[]> places = new LinkedHashMap<>();
    /** place name -> member DN -> role */
    private final Map<String, Map<String, String>> members = new LinkedHashMap<>();
    private HttpServer server;

    public CollaborationServer(String adminId, String adminPassword, List<String> placeTypes) {
        this.adminId = adminId;
        this.adminPassword = adminPassword;
        this.placeTypes = placeTypes;
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 3) {
            System.err.println("usage: CollaborationServer <port> <adminId> <adminPassword> [placeType ...]");
            System.exit(1);
        }
        new CollaborationServer(args[1], args[2], Arrays.asList(args).subList(3, args.length))
                .start(Integer.parseInt(args[0]));
        System.out.println("The collaboration server stand-in is serving http://127.0.0.1:" + args[0] + "/");
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String reply;
        int status = 200;
        synchronized (this) {
            if (name.startsWith("QP") && name.endsWith("Servlet")) {
                Map<String, List<String>> form = parse(new String(exchange.getRequestBody().readAllBytes(),
                        StandardCharsets.UTF_8) + "&" + (exchange.getRequestURI().getRawQuery() == null ? ""
                        : exchange.getRequestURI().getRawQuery()));
                String error = call(name, form);
                reply = name.equals("QPGetPlaceTypesServlet") && error == null ? placeTypes()
                        : error == null ? "0\n" : "1\n" + error + "\n";
            } else if (name.isEmpty()) {
                StringBuilder page = new StringBuilder("<html><body><h1>Places</h1><ul>\n");
                for (Map.Entry<String, String[]> p : places.entrySet()) {
                    page.append("<li><a href=\"/").append(p.getKey()).append("\">").append(p.getKey()).append("</a> ")
                            .append(html(p.getValue()[0])).append("</li>\n");
                }
                reply = page.append("</ul></body></html>\n").toString();
            } else if (places.containsKey(name)) {
                String[] place = places.get(name);
                StringBuilder page = new StringBuilder("<html><body><h1>").append(html(place[0]))
                        .append("</h1>\n<p>Place ").append(name).append(", type ").append(html(place[1]))
                        .append(", owner ").append(html(place[2])).append("</p>\n<ul>\n");
                for (Map.Entry<String, String> m : members.get(name).entrySet()) {
                    page.append("<li>").append(html(m.getKey())).append(": ").append(m.getValue()).append("</li>\n");
                }
                reply = page.append("</ul></body></html>\n").toString();
            } else {
                status = 404;
                reply = "No place " + name + "\n";
            }
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.startsWith("<html>") ? "text/html; charset=UTF-8"
                : "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Does the work of a servlet; the error text, or null when it was done. */
    private String call(String servlet, Map<String, List<String>> form) {
        if (!adminId.equals(first(form, "QPAdminId")) || !adminPassword.equals(first(form, "QPAdminPassword"))) {
            return "Not authorized: wrong administrator id or password";
        }
        if (servlet.equals("QPGetPlaceTypesServlet")) {
            return null;
        }
        String place = first(form, "name");
        if (place == null || place.isEmpty()) {
            return "The place name is missing";
        }
        List<String> dns = form.getOrDefault("dn", new ArrayList<>());
        String role = first(form, "role");
        Map<String, String> placeMembers = members.get(place);
        if (servlet.equals("QPCreatePlaceServlet")) {
            String type = first(form, "placetype");
            if (places.containsKey(place)) {
                return "The place " + place + " exists already";
            }
            if (type != null && !placeTypes.contains(type)) {
                return "Unknown place type " + type;
            }
            places.put(place, new String[] {first(form, "title") == null ? place : first(form, "title"),
                    type == null ? "" : type, String.valueOf(first(form, "username"))});
            members.put(place, new LinkedHashMap<>());
            return null;
        }
        if (placeMembers == null) {
            return "No place " + place;
        }
        switch (servlet) {
        case "QPForceRemovePlaceServlet":
            places.remove(place);
            members.remove(place);
            return null;
        case "QPAddMemberServlet":
        case "QPUpdateMemberServlet":
            if (!ROLES.contains(role)) {
                return "Unknown role " + role;
            }
            for (String dn : dns) {
                boolean known = placeMembers.containsKey(dn);
                if (servlet.equals("QPAddMemberServlet") && known) {
                    return dn + " is a member of " + place + " already, as " + placeMembers.get(dn);
                }
                if (servlet.equals("QPUpdateMemberServlet") && !known) {
                    return dn + " is not a member of " + place;
                }
            }
            for (String dn : dns) {
                placeMembers.put(dn, role);
            }
            return null;
        case "QPRemoveMemberServlet":
            for (String dn : dns) {
                if (!placeMembers.containsKey(dn)) {
                    return dn + " is not a member of " + place;
                }
            }
            placeMembers.keySet().removeAll(dns);
            return null;
        default:
            return "Unknown servlet " + servlet;
        }
    }

    private String placeTypes() {
        StringBuilder reply = new StringBuilder("<placetypes>\n");
        for (String type : placeTypes) {
            reply.append(type).append('\n');
        }
        return reply.append("</placetypes>\n").toString();
    }

    private static Map<String, List<String>> parse(String form) {
        Map<String, List<String>> values = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.computeIfAbsent(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        k -> new ArrayList<>()).add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static String first(Map<String, List<String>> form, String name) {
        List<String> v = form.get(name);
        return v == null ? null : v.get(0);
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
