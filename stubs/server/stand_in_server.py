#!/usr/bin/env python3
"""Stand-in for the app's template server and its short-video feed server, which can't be had
here. It listens on loopback and answers the calls the app makes:

  POST /api/get-templates?sort_by=S            the categories and every template, sorted
  POST /api/get-cat-templates?sort_by=S&cat_id=N  one category's templates, sorted
  POST /feed/showAllVideos {fb_id}             every feed video, newest first, liked or not by fb_id
  POST /feed/showMyAllVideos {fb_id}           that user's videos
  POST /feed/likeDislikeVideo {fb_id, video_id, action}  action "1" likes, "0" takes the like back
  POST /feed/postComment {fb_id, video_id, comment}      adds a comment, answers the video's comments
  POST /feed/deleteVideo {id}                  removes a video
  POST /feed/updateVideoView {fb_id, id}       counts a view
  GET  /files/NAME, /feed/media/NAME or /NAME  a file of files/: thumbnails, videos, zips, privacy.html

The catalogue comes from catalogue.json beside this file; S is newest or oldest (by created),
popular (by popularity) or random. File names in the catalogue become addresses on this server.
The feed starts from feed.json and keeps its likes, comments, views and deletions in memory; the
feed answers {"code": "200", "msg": ...}, or code "201" with a message for what it can't find.

    python3 stubs/server/stand_in_server.py [port]     (port 8089 by default, the app's setting)
"""
import json
import os
import random
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
FILES = os.path.join(HERE, "files")
TYPES = {".jpg": "image/jpeg", ".png": "image/png", ".mp4": "video/mp4", ".zip": "application/zip",
         ".html": "text/html; charset=utf-8"}

with open(os.path.join(HERE, "catalogue.json")) as catalogue_file:
    CATALOGUE = json.load(catalogue_file)
with open(os.path.join(HERE, "feed.json")) as feed_file:
    VIDEOS = json.load(feed_file)["videos"]
LIKES = set()
COMMENTS = {}
LOCK = threading.Lock()

SORTS = {
    "newest": lambda items: sorted(items, key=lambda t: t["created"], reverse=True),
    "oldest": lambda items: sorted(items, key=lambda t: t["created"]),
    "popular": lambda items: sorted(items, key=lambda t: t["popularity"], reverse=True),
    "random": lambda items: random.sample(items, len(items)),
}


def templates(files_url, sort_by, cat_id=None):
    items = [t for t in CATALOGUE["templates"] if cat_id is None or str(t["category_id"]) == cat_id]
    items = SORTS.get(sort_by, SORTS["newest"])(items)
    return [dict(t, thumb_url=files_url + t["thumb_url"], video_url=files_url + t["video_url"],
                 zip_url=files_url + t["zip_url"]) for t in items]


def get_templates(files_url, query):
    categories = [dict(c, image_url=files_url + c["image_url"]) for c in CATALOGUE["categories"]]
    found = templates(files_url, query.get("sort_by", "newest"))
    return {"status": True, "message": "Templates", "data": {"categories": categories, "templates": found}}


def get_cat_templates(files_url, query):
    found = templates(files_url, query.get("sort_by", "newest"), query.get("cat_id", ""))
    if not found:
        return {"status": False, "message": "No templates in this category", "data": None}
    return {"status": True, "message": "Templates", "data": {"templates": found}}


def feed_video(video, fb_id):
    shown = {k: v for k, v in video.items() if k not in ("like_count", "comment_count", "views")}
    shown["count"] = {"like_count": str(video["like_count"]), "video_comment_count": str(video["comment_count"])}
    shown["liked"] = "1" if (fb_id, video["id"]) in LIKES else "0"
    return shown


def answer(msg, code="200"):
    return {"code": code, "msg": msg}


def find(video_id):
    return next((v for v in VIDEOS if v["id"] == str(video_id)), None)


def show_all_videos(files_url, params):
    fb_id = str(params.get("fb_id", "0"))
    return answer([feed_video(v, fb_id) for v in sorted(VIDEOS, key=lambda v: v["created"], reverse=True)])


def show_my_all_videos(files_url, params):
    fb_id = str(params.get("fb_id"))
    mine = [feed_video(v, fb_id) for v in VIDEOS if v["fb_id"] == fb_id]
    return answer(mine) if mine else answer("No videos found", "201")


def like_dislike_video(files_url, params):
    video, key = find(params.get("video_id")), (str(params.get("fb_id", "0")), str(params.get("video_id")))
    if video is None:
        return answer("Video not found", "201")
    if params.get("action") == "1" and key not in LIKES:
        LIKES.add(key)
        video["like_count"] += 1
    elif params.get("action") == "0" and key in LIKES:
        LIKES.remove(key)
        video["like_count"] -= 1
    return answer("updated")


def post_comment(files_url, params):
    video = find(params.get("video_id"))
    if video is None or not str(params.get("comment", "")).strip():
        return answer("Video not found" if video is None else "Empty comment", "201")
    comments = COMMENTS.setdefault(video["id"], [])
    comments.append({"fb_id": str(params.get("fb_id", "0")), "video_id": video["id"], "comments": params["comment"]})
    video["comment_count"] += 1
    return answer(comments)


def delete_video(files_url, params):
    video = find(params.get("id"))
    if video is None:
        return answer("Video not found", "201")
    VIDEOS.remove(video)
    return answer("deleted")


def update_video_view(files_url, params):
    video = find(params.get("id"))
    if video is None:
        return answer("Video not found", "201")
    video["views"] = video.get("views", 0) + 1
    return answer("updated")


ROUTES = {"/api/get-templates": get_templates, "/api/get-cat-templates": get_cat_templates,
          "/feed/showAllVideos": show_all_videos, "/feed/showMyAllVideos": show_my_all_videos,
          "/feed/likeDislikeVideo": like_dislike_video, "/feed/postComment": post_comment,
          "/feed/deleteVideo": delete_video, "/feed/updateVideoView": update_video_view}


class Handler(BaseHTTPRequestHandler):

    def send(self, code, body, content_type):
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def do_POST(self):
        url = urlparse(self.path)
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length) if length else b""
        route = ROUTES.get(url.path)
        if route is None:
            return self.send(404, b'{"status":false,"message":"Not found"}', "application/json")
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        if body.strip().startswith(b"{"):
            query.update(json.loads(body))
        files_url = "http://%s/files/" % self.headers.get("Host", "127.0.0.1")
        with LOCK:
            found = route(files_url, query)
        self.send(200, json.dumps(found).encode(), "application/json")

    def do_GET(self):
        path = os.path.join(FILES, os.path.basename(urlparse(self.path).path))
        if not os.path.isfile(path):
            return self.send(404, b"Not found", "text/plain")
        with open(path, "rb") as f:
            self.send(200, f.read(), TYPES.get(os.path.splitext(path)[1], "application/octet-stream"))

    do_HEAD = do_GET


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8089
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("Stand-in server on http://127.0.0.1:%d/" % port, flush=True)
    server.serve_forever()
