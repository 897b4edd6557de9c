#!/usr/bin/env python3
"""Stand-in for the app's template server (and, later in this file, its feed server), which can't
be had here. It listens on loopback and answers the calls the app makes:

  POST /api/get-templates?sort_by=S            the categories and every template, sorted
  POST /api/get-cat-templates?sort_by=S&cat_id=N  one category's templates, sorted
  GET  /files/NAME (or /NAME)                  a file of files/: thumbnails, previews, zips, privacy.html

The catalogue comes from catalogue.json beside this file; S is newest or oldest (by created),
popular (by popularity) or random. File names in the catalogue become addresses on this server.

    python3 stubs/server/stand_in_server.py [port]     (port 8089 by default, the app's setting)
"""
import json
import os
import random
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
FILES = os.path.join(HERE, "files")
TYPES = {".jpg": "image/jpeg", ".png": "image/png", ".mp4": "video/mp4", ".zip": "application/zip",
         ".html": "text/html; charset=utf-8"}

with open(os.path.join(HERE, "catalogue.json")) as catalogue_file:
    CATALOGUE = json.load(catalogue_file)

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


ROUTES = {"/api/get-templates": get_templates, "/api/get-cat-templates": get_cat_templates}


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
        self.send(200, json.dumps(route(files_url, query)).encode(), "application/json")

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
